/*
 * Sets the four @Inject fields of AllReviewsActivity from Dagger providers. create and the
 * constructor keep one provider per field. injectMembers then asks each provider for a value and
 * assigns it straight into the package-visible fields of the given activity. The static inject
 * methods do the same for a single field, using a provider passed in by the caller.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

import javax.inject.Provider;

public final class AllReviewsActivity_MembersInjector implements MembersInjector<AllReviewsActivity> {

    private final Provider<ProgressController> mProgressControllerProvider;
    private final Provider<ErrorController> mErrorControllerProvider;
    private final Provider<Bus> mBusProvider;
    private final Provider<ReviewService> mReviewServiceProvider;

    public AllReviewsActivity_MembersInjector(Provider<ProgressController> mProgressControllerProvider,
                                              Provider<ErrorController> mErrorControllerProvider,
                                              Provider<Bus> mBusProvider,
                                              Provider<ReviewService> mReviewServiceProvider) {
        // These checks are Java assert statements, so they run only when assertions are enabled.
        // Otherwise a null provider surfaces later as a NullPointerException inside injectMembers.
        assert mProgressControllerProvider != null;
        this.mProgressControllerProvider = mProgressControllerProvider;
        assert mErrorControllerProvider != null;
        this.mErrorControllerProvider = mErrorControllerProvider;
        assert mBusProvider != null;
        this.mBusProvider = mBusProvider;
        assert mReviewServiceProvider != null;
        this.mReviewServiceProvider = mReviewServiceProvider;
    }

    public static MembersInjector<AllReviewsActivity> create(Provider<ProgressController> mProgressControllerProvider,
                                                             Provider<ErrorController> mErrorControllerProvider,
                                                             Provider<Bus> mBusProvider,
                                                             Provider<ReviewService> mReviewServiceProvider) {
        return new AllReviewsActivity_MembersInjector(mProgressControllerProvider, mErrorControllerProvider, mBusProvider,
                mReviewServiceProvider);
    }

    @Override
    public void injectMembers(AllReviewsActivity instance) {
        // A null instance fails at once with this message, rather than at the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so whether two activities share one controller or bus
        // depends on the provider's scope.
        instance.mProgressController = mProgressControllerProvider.get();
        instance.mErrorController = mErrorControllerProvider.get();
        instance.mBus = mBusProvider.get();
        instance.mReviewService = mReviewServiceProvider.get();
    }

    /**
     * The static helpers have no null-instance check; a null instance fails with a
     * NullPointerException at the assignment.
     */
    public static void injectMProgressController(AllReviewsActivity instance, Provider<ProgressController> mProgressControllerProvider) {
        instance.mProgressController = mProgressControllerProvider.get();
    }

    public static void injectMErrorController(AllReviewsActivity instance, Provider<ErrorController> mErrorControllerProvider) {
        instance.mErrorController = mErrorControllerProvider.get();
    }

    public static void injectMBus(AllReviewsActivity instance, Provider<Bus> mBusProvider) {
        instance.mBus = mBusProvider.get();
    }

    public static void injectMReviewService(AllReviewsActivity instance, Provider<ReviewService> mReviewServiceProvider) {
        instance.mReviewService = mReviewServiceProvider.get();
    }
}
