package de.prinorel.android.presentation.utils;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Transition animation helper, used for Fragment Transition animation that intended to be set
 * dynamically depending on set of conditions
 */
public class FragmentTransitionAnimationHelper {

    @AnimRes
    private final int mDefaultEnterAnimation;

    @AnimRes
    private final int mDefaultExitAnimation;

    @AnimRes
    private int mPendingEnterAnimation;

    @AnimRes
    private int mPendingExitAnimation;

    /**
     * Each pending value is one-shot: reading it through a getter puts the default back.
     */
    public FragmentTransitionAnimationHelper(@AnimRes int defEnterAnim, @AnimRes int defExitAnim) {
        mDefaultEnterAnimation = defEnterAnim;
        mDefaultExitAnimation = defExitAnim;

        //Set the default animation params
        mPendingEnterAnimation = mDefaultEnterAnimation;
        mPendingExitAnimation = mDefaultExitAnimation;
    }

    /**
     * Returns enter {@link Animation} instance for Transition Animation. Note that the value
     * will be resolved to default
     *
     * @param pContext application context object
     * @return enter Animation instance, can be null
     */
    @Nullable
    public Animation getPendingEnterAnimation(@NonNull Context pContext) {
        // Read before resetting, so an override or reset affects exactly one transition.
        final int anim = mPendingEnterAnimation;
        mPendingEnterAnimation = mDefaultEnterAnimation;
        // 0 means no animation and yields null instead of loading a resource.
        return  anim == 0 ? null : AnimationUtils.loadAnimation(pContext, anim);
    }

    /**
     * Returns exit {@link Animation} instance for Transition Animation. Note that the value
     * will be resolved to default
     *
     * @param pContext application context object
     * @return exit Animation instance, can be null
     */
    public Animation getPendingExitAnimation(@NonNull Context pContext) {
        final int anim = mPendingExitAnimation;
        mPendingExitAnimation = mDefaultExitAnimation;
        return  anim == 0 ? null : AnimationUtils.loadAnimation(pContext, anim);
    }

    /**
     * Override default Exit Animation with provided value
     *
     * @param pAnimation new Exit Animation value
     */
    public void overrideExitAnimation(@AnimRes int pAnimation) {
        // Holds until the next getPendingExitAnimation call, then the default returns.
        mPendingExitAnimation = pAnimation;
    }

    /**
     * Override default Enter Animation with provided value
     *
     * @param pAnimation new Enter Animation value
     */
    public void overrideEnterAnimation(@AnimRes int pAnimation) {
        mPendingEnterAnimation = pAnimation;
    }

    /**
     * Reset Enter animation if for some reason it shouldn't be shown
     */
    public void resetEnterAnimation() {
        // 0 suppresses only the next enter animation; the following get restores the default.
        mPendingEnterAnimation = 0;
    }

    /**
     * Reset Exit animation if for some reason it shouldn't be shown
     */
    public void resetExitAnimation() {
        // Like resetEnterAnimation, lasts only until the next getPendingExitAnimation call.
        mPendingExitAnimation = 0;
    }
}
