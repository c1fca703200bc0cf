package de.prinorel.android.application.utils;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import timber.log.Timber;

/**
 * Helpers of the application layer: encryption of the stored credential tokens and the version
 * texts sent with app feedback.
 * <p/>
 * Tokens are AES-256-GCM encrypted, stored as Base64 of IV followed by ciphertext and tag. The key
 * is generated on the device inside the Android key store and never leaves it; where no key store
 * exists (before Android 6, or off device) a random key is kept in memory for the process only, so
 * tokens from an earlier run then fail to decrypt and the caller falls back to a fresh login.
 */
public final class ApplicationUtils {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "credential_tokens";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH_BITS = 128;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static SecretKey sTokenKey;

    private ApplicationUtils() {
    }

    /**
     * @return the encrypted text, or null for null
     */
    @Nullable
    public static String encrypt(@Nullable final String plainText) throws GeneralSecurityException {
        if (plainText == null) {
            return null;
        }
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, tokenKey());
        final byte[] iv = cipher.getIV();
        final byte[] sealed = cipher.doFinal(plainText.getBytes(UTF_8));
        final byte[] result = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(sealed, 0, result, iv.length, sealed.length);
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    /**
     * Reverses {@link #encrypt(String)}; throws when the text was not encrypted with this key.
     *
     * @return the plain text, or null for null
     */
    @Nullable
    public static String decrypt(@Nullable final String encryptedText) throws GeneralSecurityException {
        if (encryptedText == null) {
            return null;
        }
        final byte[] data = Base64.decode(encryptedText, Base64.NO_WRAP);
        if (data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("Encrypted text too short");
        }
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, tokenKey(), new GCMParameterSpec(TAG_LENGTH_BITS, data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), UTF_8);
    }

    private static synchronized SecretKey tokenKey() throws GeneralSecurityException {
        if (sTokenKey == null) {
            sTokenKey = keyStoreKey();
        }
        if (sTokenKey == null) {
            final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(256);
            sTokenKey = keyGenerator.generateKey();
        }
        return sTokenKey;
    }

    @Nullable
    private static SecretKey keyStoreKey() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        try {
            final KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (keyStore.containsAlias(KEY_ALIAS)) {
                return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            }
            final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            return keyGenerator.generateKey();
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            Timber.w("Android key store unavailable, token key is kept for this process only: %s", e.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * @return e.g. "de.example.app 1.2.3 (abc123)", with " debug" appended for debug builds
     */
    @Nonnull
    public static String getDescriptiveAppVersion(@Nonnull final String appId, @Nonnull final String versionName,
                                                  @Nonnull final String buildId, final boolean isDebug) {
        return appId + " " + versionName + " (" + buildId + ")" + (isDebug ? " debug" : "");
    }

    /**
     * @return the backend version followed by the REST service URL it was read from
     */
    @Nonnull
    public static String getDescriptiveBackendVersion(@Nonnull final String backendVersion, @Nonnull final String restServiceUrl) {
        return backendVersion + " (" + restServiceUrl + ")";
    }

    /**
     * @return e.g. "Android 9 (API 28) Maker Model"
     */
    @Nonnull
    public static String getDescriptiveDeviceVersion() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ") "
                + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
