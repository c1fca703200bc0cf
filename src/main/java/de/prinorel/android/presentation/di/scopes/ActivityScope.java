package de.prinorel.android.presentation.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Activity scope {@link Scope}. Any type decorated with
 * {@link ActivityScope} will use the same instance for a given Activity.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
