/*
 * Fills a CreateReviewFragment's mErrorController from a Dagger Provider. injectMembers refuses a
 * null fragment, while the static helper does the same assignment using a caller-supplied
 * provider.
 */
package de.prinorel.android.presentation.fragment;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;

import javax.inject.Provider;

public final class CreateReviewFragment_MembersInjector implements MembersInjector<CreateReviewFragment> {
    private final Provider<ErrorController> mErrorControllerProvider;

    public CreateReviewFragment_MembersInjector(Provider<ErrorController> mErrorControllerProvider) {
        assert mErrorControllerProvider != null;
        this.mErrorControllerProvider = mErrorControllerProvider;
    }

    public static MembersInjector<CreateReviewFragment> create(Provider<ErrorController> mErrorControllerProvider) {
        return new CreateReviewFragment_MembersInjector(mErrorControllerProvider);
    }

    @Override
    public void injectMembers(CreateReviewFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on every injection, so the provider's scope decides whether fragments share
        // one ErrorController.
        instance.mErrorController = mErrorControllerProvider.get();
    }

    /**
     * Performs the same assignment as injectMembers but has no null check on the fragment.
     */
    public static void injectMErrorController(CreateReviewFragment instance, Provider<ErrorController> mErrorControllerProvider) {
        instance.mErrorController = mErrorControllerProvider.get();
    }
}
