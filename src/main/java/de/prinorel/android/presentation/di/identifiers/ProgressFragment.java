/*
 * Qualifier marking the ProgressController that the fragment component exposes in place of the
 * activity-level one.
 */
package de.prinorel.android.presentation.di.identifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ProgressFragment {
}
