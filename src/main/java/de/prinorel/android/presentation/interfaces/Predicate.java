/*
 * Declares a single boolean test applied to an input of type T.
 */
package de.prinorel.android.presentation.interfaces;

public interface Predicate<T> {
    boolean apply(T input);
}
