/*
 * Sets the single field-injected dependency of CategoryServiceRImpl, urlProvider, which its
 * request methods read on every call.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class CategoryServiceRImpl_MembersInjector implements MembersInjector<CategoryServiceRImpl> {
	private final Provider<UrlProvider> urlProvider;

	public CategoryServiceRImpl_MembersInjector(Provider<UrlProvider> urlProvider) {
		assert urlProvider != null;
		this.urlProvider = urlProvider;
	}

	public static MembersInjector<CategoryServiceRImpl> create(Provider<UrlProvider> urlProvider) {
		return new CategoryServiceRImpl_MembersInjector(urlProvider);
	}

	@Override public void injectMembers(CategoryServiceRImpl instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is asked anew on each injection.
		instance.urlProvider = urlProvider.get();
	}

	/**
	 * This static variant writes the field without the null check that injectMembers makes. A null
	 * instance therefore surfaces as a NullPointerException from the field access itself.
	 */
	public static void injectUrlProvider(CategoryServiceRImpl instance, Provider<UrlProvider> urlProvider) {
		instance.urlProvider = urlProvider.get();
	}
}
