package de.prinorel.android.presentation.manager;

/**
 * A Manager to handle fingerprint sensor
 */
public interface FingerprintSensorManager {
	/**
	 * Checks if the fingerprint scanner is available
	 *
	 * @return true if the fingerprint scanner is available, false otherwise
	 */
	boolean isSensorAvailable();

	/**
	 * In the implementation, a non-null listener starts authentication and null cancels it.
	 */
	void setFingerprintListener(FingerprintListener fingerprintListener);

	interface FingerprintListener{
		/**
		 * Called when a fingerprint was not recognized.
		 */
		void onFailure();

		/**
		 * Called when the fingerprint authentication succeeded.
		 */
		void onAuthenticated();
	}
}
