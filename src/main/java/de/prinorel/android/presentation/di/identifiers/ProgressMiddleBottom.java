/*
 * Qualifier that picks the ProgressController built on the middle-bottom progress layout instead
 * of the default one.
 */
package de.prinorel.android.presentation.di.identifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ProgressMiddleBottom {
}
