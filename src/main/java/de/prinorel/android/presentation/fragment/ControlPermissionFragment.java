/*
 * Runs Android runtime permission requests for PermissionControllerImpl delegates, keyed by each
 * delegate's request code. requestPermissions registers a delegate and then either asks the system
 * for its missing permissions or first shows a ButtonsDialogFragment with an explanation. Pressing
 * the dialog's button then starts the system request. When the result arrives, the matching
 * delegate receives it and is removed, which frees its request code. Requests pass through a
 * StateHandler that is resumed and paused with the fragment and cleared on detach. The
 * pending-delegate map is written to the saved instance state and read back from it.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.permission.PermissionControllerImpl;
import de.prinorel.android.presentation.fragment.dialog.ButtonsDialogFragment;
import de.prinorel.android.presentation.handler.StateHandler;
import de.prinorel.android.presentation.handler.StateHandlerImpl;

public class ControlPermissionFragment extends Fragment implements ButtonsDialogFragment.Callback {

    /**
     * Bundle key used both to save and to restore the pending delegates.
     */
    private static final String STATE_KEY_DELEGATES = "delegates";

    private final StateHandler mStateHandler;

    /**
     * Pending delegates by request code. An entry lasts from its request until its result arrives,
     * which blocks a second request with the same code.
     */
    private SparseArray<PermissionControllerImpl.PermissionControllerDelegate> mPermissionControllerDelegates;

    public ControlPermissionFragment() {
        // The instance is retained across configuration changes, so the handler and the delegate
        // map survive when the activity is recreated.
        setRetainInstance(true);
        mStateHandler = new StateHandlerImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Initial capacity of three; the SparseArray grows if more requests are pending.
            mPermissionControllerDelegates = new SparseArray<>(3);
        } else {
            // Restored under the same key that onSaveInstanceState writes, which requires the
            // delegate type to be Parcelable.
            mPermissionControllerDelegates = savedInstanceState.getSparseParcelableArray(STATE_KEY_DELEGATES);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSparseParcelableArray(STATE_KEY_DELEGATES, mPermissionControllerDelegates);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStateHandler.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStateHandler.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mStateHandler.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The delegate handles the result first and is then removed, so a later request may use
        // the same code again.
        mPermissionControllerDelegates.get(requestCode).onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionControllerDelegates.delete(requestCode);
    }

    @Override
    public void onDialogButtonClick(@NonNull ButtonsDialogFragment dialogFragment, int which) {
        // The dialog's target request code is the delegate's request code, set in
        // showRequestPermissionRationale. This links the button press back to the pending
        // delegate, and the button index is not checked.
        PermissionControllerImpl.PermissionControllerDelegate permissionControllerDelegate = mPermissionControllerDelegates.get(dialogFragment.getTargetRequestCode());
        if (permissionControllerDelegate != null) {
            requestPermissions(permissionControllerDelegate.getMissingPermissionAttributes(), permissionControllerDelegate.getRequestCode());
        }
    }

    public void requestPermissions(@NonNull final PermissionControllerImpl.PermissionControllerDelegate permissionControllerDelegate) {
        // The work is handed to the state handler rather than run inline, because it may show a
        // dialog or start a permission request.
        mStateHandler.run(new Runnable() {
            @Override
            public void run() {
                int requestCode = permissionControllerDelegate.getRequestCode();
                // A request code that is already pending is ignored, so repeated calls with that
                // code do nothing until the earlier result arrives.
                if (mPermissionControllerDelegates.indexOfKey(requestCode) < 0) {
                    mPermissionControllerDelegates.put(requestCode, permissionControllerDelegate);
                    if (shouldShowRequestPermissionRationale(permissionControllerDelegate)) {
                        showRequestPermissionRationale(permissionControllerDelegate);
                    } else {
                        requestPermissions(permissionControllerDelegate.getMissingPermissionAttributes(), requestCode);
                    }
                }
            }
        });
    }

    /* Decides whether to explain the rationale to the user before requesting the missing permissions.
     */
    private boolean shouldShowRequestPermissionRationale(@NonNull PermissionControllerImpl.PermissionControllerDelegate permissionControllerDelegate) {
        boolean shouldShowRationale = false;
        for (String appPermission : permissionControllerDelegate.getMissingPermissionAttributes()) {
            // If at least one permission should be explained to the user, show the rationale
            if (shouldShowRequestPermissionRationale(appPermission)) {
                shouldShowRationale = true;
                break;
            }
        }
        return shouldShowRationale;
    }

    private void showRequestPermissionRationale(@NonNull PermissionControllerImpl.PermissionControllerDelegate delegate) {
        String title = getString(R.string.fragment_control_request_permission_dialog_title);
        // The request code doubles as an index into the explanations array, so it must run from
        // zero to the array length minus one. For example, code 2 shows the third explanation.
        String message = getResources().getStringArray(R.array.fragment_control_request_permission_dialog_text_explanations)[delegate.getRequestCode()];
        ButtonsDialogFragment dialogFragment = ButtonsDialogFragment.newInstance(title, message, getString(android.R.string.ok));
        // Storing the request code as the target request code lets onDialogButtonClick find the
        // delegate again.
        dialogFragment.setTargetFragment(this, delegate.getRequestCode());
        dialogFragment.show(getFragmentManager(), ButtonsDialogFragment.class.getName());
    }
}
