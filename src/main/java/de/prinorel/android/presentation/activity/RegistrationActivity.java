/*
 * Hosts the registration flow: it injects its services, adds a RegistrationFragment to the layout
 * once, and listens to that fragment for step changes. The current step comes first from the
 * launching intent and is kept across recreation. It decides how back and up navigation end the
 * screen: on the main page they behave normally, and on any later step the activity finishes with
 * RESULT_OK and an extra saying the user is logged in. Every step change also scrolls the content
 * back to the top.
 */
package de.prinorel.android.presentation.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.widget.FrameLayout;

import de.prinorel.android.application.businessobject.type.RegistrationStepType;
import de.prinorel.android.application.service.interfaces.RegistrationService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.fragment.RegistrationFragment;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_registration)
public class RegistrationActivity extends AbstractFragmentActivityWithToolbar implements RegistrationFragment.OnStepChangedListener {

    /**
     * Extra key of the boolean that finishActivity sets to true in the result intent.
     */
    public static final String IS_LOGGED_IN = "loggedIn";

    /**
     * Read from the launching intent and saved with the instance state, then overwritten by
     * onStepChanged, so back and up navigation act on the latest step.
     */
    @Extra
    @InstanceState
    RegistrationStepType mRegistrationStepType;
    @ViewById(R.id.activity_registration_frameLayoutContent)
    FrameLayout mFrameLayoutContent;
    @ViewById(R.id.activity_registration_nestedScrollViewContainer)
    NestedScrollView mScrollView;
    @Inject
    ErrorController mErrorController;
    @Inject
    ShadowApplier mShadowApplier;
    @Inject
    RegistrationService mRegistrationService;

    /**
     * Only assigned when init creates a new fragment. After a recreation the fragment manager
     * keeps the restored fragment and this field stays null.
     */
    Fragment mRegistrationFragment;

    @AfterInject
    public void inject(){
        // Runs after the annotation-based setup and before the views are bound, so the @Inject
        // fields are filled before init uses mShadowApplier.
        getActivityComponent().inject(this);
    }

    @AfterViews
    public void init(){

        mShadowApplier.applyShadow(mFrameLayoutContent, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));

        Fragment prevFragment = getSupportFragmentManager().findFragmentById(R.id.activity_registration_frameLayoutFragmentContent);
        // A fragment already in the container means the activity was recreated and the fragment
        // manager restored it, so creating another would stack a second copy.
        if(prevFragment == null){
            // The listener and the starting step are set on the new fragment before it is handed
            // to the fragment manager.
            mRegistrationFragment = RegistrationFragment.create();
            ((RegistrationFragment)mRegistrationFragment).setOnStepChangedListener(this);
            ((RegistrationFragment)mRegistrationFragment).setRegistrationStepType(mRegistrationStepType);
            FragmentHelper.replaceFragment(getSupportFragmentManager(), mRegistrationFragment, R.id.activity_registration_frameLayoutFragmentContent, false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setLogo(R.drawable.logo);
        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {


        // Only the main page keeps the default back behavior. On any other step, back counts as a
        // completed registration and returns RESULT_OK with the logged-in flag.
        if(mRegistrationStepType == RegistrationStepType.REGISTRATION_MAIN_PAGE){
            super.onBackPressed();
        }
        else{
            finishActivity();
        }

    }

    @Override
    public void onStepChanged(RegistrationStepType registrationStepType) {
        mRegistrationStepType = registrationStepType;

        // Posting defers the scroll to the view's message queue, so it runs after the step change
        // has been handled rather than in the middle of it.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, 0);
            }
        });
    }

    @OptionsItem(android.R.id.home)
    protected void homeSelected(){
        if(mRegistrationStepType == RegistrationStepType.REGISTRATION_MAIN_PAGE){
            // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
            finish();
        }
        else{
            finishActivity();
        }
    }

    /**
     * Builds the success result that the caller reads, RESULT_OK with IS_LOGGED_IN set to true,
     * then finishes and runs any exit transition first.
     */
    public void finishActivity(){
        Intent intent = new Intent();
        intent.putExtra(IS_LOGGED_IN, true);
        setResult(RESULT_OK, intent);
        supportFinishAfterTransition();
    }
}
