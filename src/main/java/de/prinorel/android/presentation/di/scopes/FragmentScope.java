package de.prinorel.android.presentation.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Fragment scope {@link Scope}. Any type decorated with
 * {@link FragmentScope} will use the same instance for a given fragment.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
