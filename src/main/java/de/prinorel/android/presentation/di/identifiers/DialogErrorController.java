/*
 * Qualifier that selects the dialog-style ErrorController binding instead of the unqualified toast
 * one.
 */
package de.prinorel.android.presentation.di.identifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DialogErrorController {
}
