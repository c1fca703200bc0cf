/*
 * Asynchronous contract for reading, saving and deleting one stored user credential. Each
 * operation reports through its own callback type, which separates success, a missing permission
 * and any other failure; delete also accepts a null callback.
 */
package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface CredentialStoreManager {

    interface RequestCallback {
        /**
         * Receives the stored user id and password.
         */
        void onSuccess(@NonNull String userId, @NonNull String password);
        void onPermissionMissing();
        void onFailure();
    }

    interface SaveCallback {
        void onSuccess();
        void onPermissionMissing();
        void onFailure();
    }

    interface DeleteCallback {
        void onSuccess();
        void onPermissionMissing();
        void onFailure();
    }

    void requestCredentials(@NonNull RequestCallback callback);

    void saveCredential(@NonNull String userID, @NonNull String password, @NonNull SaveCallback saveCallback);

    void deleteCredential(@Nullable DeleteCallback callback);

}
