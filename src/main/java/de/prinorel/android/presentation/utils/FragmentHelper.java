/*
 * Wraps FragmentManager transactions that swap, add or remove fragments in a container view. Each
 * call builds its own transaction through prepareTransaction and commits it at once, and the
 * helper keeps no state of its own. Only the WithTag variants record the change on the back stack,
 * using the caller's string both as the fragment tag and as the back-stack entry name.
 */
package de.prinorel.android.presentation.utils;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import de.prinorel.android.presentation.R;

public final class FragmentHelper {

    private FragmentHelper() {
    }

    /**
     * Tags the fragment with its class name, so a later findFragmentByTag with that name finds it.
     * The change is not put on the back stack, so Back will not undo it.
     */
    public static void replaceFragment(@NonNull final FragmentManager fragmentManager,
                                       @NonNull final Fragment fragment,
                                       @IdRes final int container, boolean needToBeAnimated) {
        FragmentTransaction transaction = prepareTransaction(fragmentManager, needToBeAnimated);
        // commit() is scheduled to run later on the main thread. It throws IllegalStateException
        // if called after the host has saved its state.
        transaction
                .replace(container, fragment, fragment.getClass().getName())
                .commit();
    }

    /**
     * The same string tags the fragment and names the back-stack entry, so popBackStack with that
     * name can return to this state.
     */
    public static void replaceFragmentWithTag(@NonNull final FragmentManager fragmentManager,
                                              @NonNull final Fragment fragment,
                                              @IdRes final int container,
                                              @NonNull final String backStackTag,
                                              boolean needToBeAnimated) {
        FragmentTransaction transaction = prepareTransaction(fragmentManager, needToBeAnimated);
        transaction
                .replace(container, fragment, backStackTag)
                .addToBackStack(backStackTag)
                .commit();
    }

    /**
     * Adds without a tag, so the fragment can only be looked up by its container id, and the add
     * is not on the back stack.
     */
    public static void addFragment(@NonNull final FragmentManager fragmentManager,
                                   @NonNull final Fragment fragment,
                                   @IdRes final int container, boolean needToBeAnimated) {
        FragmentTransaction transaction = prepareTransaction(fragmentManager, needToBeAnimated);
        transaction
                .add(container, fragment)
                .commit();
    }

    public static void addFragmentWithTag(@NonNull final FragmentManager fragmentManager,
                                          @NonNull final Fragment fragment,
                                          @IdRes final int container,
                                          @NonNull final String backStackTag,
                                          boolean needToBeAnimated) {
        FragmentTransaction transaction = prepareTransaction(fragmentManager, needToBeAnimated);
        transaction
                .add(container, fragment, backStackTag)
                .addToBackStack(backStackTag)
                .commit();
    }

    /**
     * The removal is committed without a back-stack entry, so Back will not bring the fragment
     * back.
     */
    public static void removeFragment(@NonNull final FragmentManager fragmentManager,
                                      @NonNull final Fragment fragment, boolean needToBeAnimated) {
        FragmentTransaction transaction = prepareTransaction(fragmentManager, needToBeAnimated);
        transaction.remove(fragment).commit();
    }

    /**
     * Only the enter and exit animations are set, to the two slide resources, so pop transitions
     * get no animation from this helper.
     */
    @NonNull
    private static FragmentTransaction prepareTransaction(final FragmentManager fragmentManager,
                                                          boolean needToBeAnimated) {
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (needToBeAnimated) {
            transaction.setCustomAnimations(
                    R.anim.slide_bottom_in,
                    R.anim.slide_top_out);
        }
        return transaction;
    }
}
