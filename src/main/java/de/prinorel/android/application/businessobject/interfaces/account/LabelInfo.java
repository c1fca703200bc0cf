/*
 * Pairs a code with a name, both without nullability annotations.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

public interface LabelInfo {
    String getCode();

    String getName();
}
