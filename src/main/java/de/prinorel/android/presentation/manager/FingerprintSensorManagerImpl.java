/*
 * Sets up fingerprint authentication on API 23 and newer. A Helper creates an AES/CBC/PKCS7 cipher
 * tied to an Android Keystore key that needs user authentication, then runs
 * FingerprintManager.authenticate with it whenever a non-null listener is set. Helper also
 * receives the authentication callbacks and forwards each failure or success to the stored
 * listener. Setting a null listener cancels the running authentication. Below API 23 the manager
 * and helper stay null, so listeners are stored but nothing runs, and isSensorAvailable only
 * reports whether the system FingerprintManager was obtained.
 */
package de.prinorel.android.presentation.manager;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fingerprint support is set up only from API 23; otherwise the fingerprint manager stays null
 * and the sensor reports unavailable.
 */
public class FingerprintSensorManagerImpl implements FingerprintSensorManager {

	private static final String TAG = FingerprintSensorManagerImpl.class.getSimpleName();
	private final Context mContext;
	private FingerprintManager mFingerprintManager;
	/**
	 * Built at most once per manager, so the keystore lookup, cipher and key creation happen only
	 * on the first initialisation.
	 */
	private Helper mHelper;
	private FingerprintListener mFingerprintListener;

	@Inject
	FingerprintSensorManagerImpl(Context context) {
		mContext = context;
		// Running it in the constructor lets isSensorAvailable answer before any listener is set;
		// setFingerprintListener calls it again.
		lazyInitCryptoHelper();
	}

	@Override
	public boolean isSensorAvailable() {
		return mFingerprintManager != null;
	}

	@Override
	public void setFingerprintListener(FingerprintListener fingerprintListener) {
		// Cancels the running authentication before the listener is cleared, so no callback
		// arrives for the removed listener.
		if (fingerprintListener == null) {
			stopListening();
		}
		mFingerprintListener = fingerprintListener;
		if (mFingerprintListener != null) {
			lazyInitCryptoHelper();
			if (mHelper != null) {
				mHelper.startListening();
			}
		}
	}

	private void stopListening() {
		if (mHelper != null) {
			mHelper.stopListening();
		}
	}

	private void lazyInitCryptoHelper() {
		// From API 23, where the fingerprint API first exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Looked up again on every call, while the helper is only created when absent.
			mFingerprintManager = mContext.getSystemService(FingerprintManager.class);
			if (mHelper == null) {
				mHelper = new Helper();
			}
		}
	}

	@TargetApi(23)
	private class Helper extends FingerprintManager.AuthenticationCallback {

		static final String DEFAULT_KEY_NAME = "default_key_name";
		private KeyGenerator mKeyGenerator;
		private Cipher mCipher;
		private KeyStore mAndroidKeyStore;
		private CancellationSignal mCancellationSignal;
		/**
		 * True only when the cipher was created and initialised with the stored key;
		 * startListening does nothing while it is false.
		 */
		private boolean mInitialized = false;

		Helper() {
			try {
				// The cipher is initialised only when createCipher succeeded; any runtime
				// exception is logged and leaves mInitialized false.
				if (createCipher()) {
					mInitialized = initCipher(mCipher, DEFAULT_KEY_NAME);
				}
			} catch (Exception e) {
				Log.e(TAG, "Failed to initialize crypto helper", e);
			}
		}

		@Override
		public void onAuthenticationFailed() {
			super.onAuthenticationFailed();
			mFingerprintListener.onFailure();
		}

		@Override
		public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
			super.onAuthenticationSucceeded(result);
			mFingerprintListener.onAuthenticated();
		}

		void startListening() {
			if (mInitialized && mCipher != null) {
				// Wrapping the cipher binds the authentication to the keystore key that requires
				// the user to authenticate.
				FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(mCipher);
				// A fresh signal for each authentication; stopListening cancels it and clears it,
				// so a second stop does nothing.
				mCancellationSignal = new CancellationSignal();
				// Passes this helper as the callback, so results reach the listener through
				// onAuthenticationFailed and onAuthenticationSucceeded.
				mFingerprintManager.authenticate(cryptoObject, mCancellationSignal, 0 /* flags */, this, null);
			}
		}

		void stopListening() {
			if (mCancellationSignal != null) {
				mCancellationSignal.cancel();
				mCancellationSignal = null;
			}
		}

		private boolean initCipher(Cipher cipher, String keyName) {
			boolean result = true;
			try {
				if (mAndroidKeyStore != null) {
					// The Android keystore has to be loaded before reading; the key is fetched by
					// alias with no password.
					mAndroidKeyStore.load(null, null);
					SecretKey key = (SecretKey) mAndroidKeyStore.getKey(keyName, null);
					cipher.init(Cipher.ENCRYPT_MODE, key);
				}
			} catch (KeyPermanentlyInvalidatedException keyException) {
				// The keystore reports the key as permanently invalidated; returning false leaves
				// the helper uninitialised, so no authentication starts.
				result = false;
			} catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
					| NoSuchAlgorithmException | InvalidKeyException e) {
				Timber.e("Failed to lazyInitCryptoHelper Cipher", e);
				result = false;
			}
			return result;
		}

		private boolean createCipher() {
			boolean result = true;
			try {
				mAndroidKeyStore = KeyStore.getInstance("AndroidKeyStore");
			} catch (KeyStoreException e) {
				Timber.e("Failed to get an instance of KeyStore", e);
				return false;
			}

			try {
				mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
			} catch (NoSuchAlgorithmException | NoSuchProviderException e) {
				Timber.e("Failed to get an instance of KeyGenerator", e);
				return false;
			}

			try {
				// The block mode and padding must match those the key is generated with in
				// createKey, or the cipher cannot be initialised with it.
				mCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
						+ KeyProperties.BLOCK_MODE_CBC + "/"
						+ KeyProperties.ENCRYPTION_PADDING_PKCS7);
			} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
				Timber.e("Failed to get an instance of Cipher.", e);
				Log.e(TAG, "Failed to get an instance of Cipher.", e);
				return false;
			}

			KeyguardManager keyguardManager = mContext.getSystemService(KeyguardManager.class);
			// A key that requires user authentication can only be used with a secure lock screen.
			// Without one, no key is created but true is still returned.
			if (keyguardManager.isKeyguardSecure()) {
				if (ActivityCompat.checkSelfPermission(mContext,
						Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
					result = false;
				} else if (!mFingerprintManager.hasEnrolledFingerprints()) {
					result = false;
				} else {
					// Passing false keeps the key valid when new fingerprints are enrolled, on
					// versions where that setting applies.
					createKey(DEFAULT_KEY_NAME, false);
				}
			}

			return result;
		}

		private void createKey(String keyName, boolean invalidatedByBiometricEnrollment) {
			try {
				if (mAndroidKeyStore != null && mKeyGenerator != null) {
					mAndroidKeyStore.load(null, null);

					// Set the alias of the entry in Android KeyStore where the key will appear
					// and the constrains (purposes) in the constructor of the Builder
					KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
							KeyProperties.PURPOSE_ENCRYPT |
									KeyProperties.PURPOSE_DECRYPT)
							.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
									// Require the user to authenticate with a fingerprint to authorize
									// every use
									// of the key
							.setUserAuthenticationRequired(true)
							.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

					// The enrollment setting exists only from API 24, so older versions skip it.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
					}

					mKeyGenerator.init(builder.build());
					mKeyGenerator.generateKey();
				}
			} catch (NoSuchAlgorithmException
					| InvalidAlgorithmParameterException
					| CertificateException | IOException exc) {
				// Failures are only logged, so whether the helper ends up usable depends on
				// initCipher finding a key.
				Timber.e("Key creation failed.", exc);
			}
		}
	}
}
