/*
 * Chooses the JavaScript bundle file a React view loads, and refreshes it in the background from a
 * remote host. Callers build an instance through Builder, call checkForBundleUpdates, then call
 * getBundlePath. The check either promotes an earlier "<bundle>.update" download over the cached
 * bundle or starts CheckForBundleUpdates. That task compares a 40-character hex string from the
 * remote meta file with one built from the local meta asset, and on a mismatch downloads into the
 * ".update" file, so a new bundle takes effect only on a later check.
 */
package com.paypal.paypal_xo_android;

import android.annotation.TargetApi;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class JSBundleManager {
    private static final String TAG = "JSBundleManager";

    /**
     * Defaults. The constructor replaces the meta and bundle names and, when given one, the host;
     * the packaged prefix and both remote paths stay fixed.
     */
    private String ASSET_BUNDLE_PATH = "assets://";
    private String META_FILE_NAME = "android.meta";
    private String ASSET_FILE_NAME = "android.bundle";
    private String REMOTE_BUNDLE_HOST = "https://www.paypalobjects.com/nativexo/android/";
    private String REMOTE_META_PATH = "meta/1.0/";
    private String REMOTE_BUNDLE_PATH = "bundles/1.0/";

    private AssetManager ASSET_MANAGER;
    private File CACHE_DIR;

    /**
     * Bundle files live in an "assets" subfolder of the given cache directory. A null host, as
     * from a Builder whose setRequestPath was never called, keeps the default.
     */
    JSBundleManager(@NonNull String metaFileName, @NonNull String bundleAssetName, @NonNull String remoteBundleHost, @NonNull AssetManager assetManager, @NonNull File cacheDir) {
        this.META_FILE_NAME = metaFileName;
        this.REMOTE_BUNDLE_HOST = (remoteBundleHost == null) ? this.REMOTE_BUNDLE_HOST : remoteBundleHost;
        this.ASSET_MANAGER = assetManager;
        this.CACHE_DIR = new File(cacheDir, "assets");
        this.ASSET_FILE_NAME = bundleAssetName;
    }

    public String getBundlePath() {
        String bundlePath = "";
        File assetFile = new File(this.CACHE_DIR, this.ASSET_FILE_NAME);
        bundlePath = assetFile.getPath();

        if(!assetFile.exists()) {
            File packagedAssetFile = new File(this.ASSET_BUNDLE_PATH, this.ASSET_FILE_NAME );
            // When no cached copy exists, the packaged bundle and meta are copied from the
            // classpath into CACHE_DIR; a failure is only printed.
            if (!packagedAssetFile.exists()) {
                try {
                    // Restore the files from the jar file. If the cache dir is deleted we can restore
                    // to the original one.
                    ExportResource("android.bundle");
                    ExportResource("android.meta");
                }catch(Exception ex)
                {
                    ex.printStackTrace();
                }

            }
            bundlePath = String.format("%s%s", this.ASSET_BUNDLE_PATH, this.ASSET_FILE_NAME);
        }
        return bundlePath;
    }

    /**
     * With no ".update" file this starts the asynchronous check and returns at once. With one, it
     * deletes the cached bundle and renames the update into its place, so it must run before
     * getBundlePath for the new file to be returned.
     */
    public JSBundleManager checkForBundleUpdates() {
        File assetFile = new File(this.CACHE_DIR, this.ASSET_FILE_NAME + ".update");
        if (!assetFile.exists()) {
            new CheckForBundleUpdates().execute();
        } else {
            File oldBundle = new File(this.CACHE_DIR, this.ASSET_FILE_NAME);
            oldBundle.delete();
            assetFile.renameTo(oldBundle);
        }

        return this;
    }


    /**
     * Copies classpath resource "/assets/<name>" to CACHE_DIR under the same name and returns its
     * absolute path; a missing resource throws before any file is created.
     */
    public String ExportResource(String resourceName) throws Exception {
        // Create a path for our destination, if it does not exist
        File destinationPath = new File(this.CACHE_DIR, resourceName);

        InputStream stream = null;
        OutputStream resStreamOut = null;
        try {
            stream = JSBundleManager.class.getResourceAsStream("/assets/" + resourceName);
            if (stream == null) {
                throw new Exception("Cannot get resource \"" + resourceName + "\" from Jar file.");
            }

            int readBytes;
            byte[] buffer = new byte[4096];

            // Short-circuit order: an existing file skips creation, otherwise mkdirs runs, and
            // createNewFile is tried only if mkdirs returns false.
            if (!destinationPath.exists() && !destinationPath.getParentFile().mkdirs() && !destinationPath.createNewFile())
                throw new IOException("Failed to create file " + destinationPath.getAbsolutePath());
            resStreamOut = new FileOutputStream(destinationPath.getAbsolutePath());
            while ((readBytes = stream.read(buffer)) > 0) {
                resStreamOut.write(buffer, 0, readBytes);
            }

        } catch (Exception ex) {
            throw ex;
        } finally {
            if (stream != null) {
                stream.close();
            }
            if (resStreamOut != null) {
                resStreamOut.close();
            }
        }

        return destinationPath.getAbsolutePath();
    }

    /**
     * Reads the packaged meta through the AssetManager, not the cached copy, and turns its first
     * 20 bytes into 40 hex characters. On an IOException it logs and returns what was appended so
     * far.
     */
    private String getLocalMetaHash() throws NoSuchAlgorithmException {
        StringBuffer sb = new StringBuffer("");
        try {
            InputStream in = ASSET_MANAGER.open(this.META_FILE_NAME);
            in.available();
            // Since we only have to handle 40 chars
            byte[] buffer = new byte[20];
            in.read(buffer);

            for (int i = 0; i < buffer.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading one:
                // byte 0x0a gives 266, "10a", then "0a".
                sb.append(Integer.toString((buffer[i] & 0xff) + 0x100, 16).substring(1));
            }

            in.close();
        } catch (IOException e) {
            Log.e("JSBundleManager", "Error reading local metadata", e);
        }
        return sb.toString();
    }

    /**
     * A setter left uncalled passes null; only the host has a fallback in the constructor.
     */
    public static class Builder {
        private String mMetadataName;
        private String mBundleAssetName;
        private String mRequestPath;
        private AssetManager mAssetmanager;
        private File mCacheDir;

        public Builder setBundleAssetName (@NonNull String bundleAssetName) {
            mBundleAssetName = bundleAssetName;
            return this;
        }

        public Builder setMetadataName (@NonNull String metadataName) {
            mMetadataName = metadataName;
            return this;
        }

        public Builder setRequestPath (@NonNull String requestPath) {
            mRequestPath = requestPath;
            return this;
        }

        public Builder setCacheDir (@NonNull File cacheDir) {
            mCacheDir = cacheDir;
            return this;
        }

        public Builder setAssetManager (@NonNull AssetManager assetManager) {
            mAssetmanager = assetManager;
            return this;
        }

        public JSBundleManager build () {
            return new JSBundleManager(mMetadataName, mBundleAssetName, mRequestPath, mAssetmanager, mCacheDir);
        }
    }

    /**
     * Runs off the main thread and writes only the ".update" file, never the active bundle.
     */
    private class CheckForBundleUpdates extends AsyncTask {

        @Override
        @TargetApi(Build.VERSION_CODES.KITKAT)
        protected Object doInBackground(Object[] params) {
            URL metaUrl = null;
            try {
                metaUrl = new URL(REMOTE_BUNDLE_HOST + REMOTE_META_PATH + META_FILE_NAME);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // A null metaUrl from a malformed URL fails inside getRemoteMetaHash's catch-all,
            // which then returns the empty string.
            String remoteMetaHash = this.getRemoteMetaHash(metaUrl);
            String localMetaHash = "";
            try {
                localMetaHash = getLocalMetaHash();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            URL bundleUrl = null;
            try {
                // Hash "ab12…" with "android.bundle" gives "bundles/1.0/ab12….android.bundle"
                // under the host.
                String updateBundlePath = REMOTE_BUNDLE_HOST + REMOTE_BUNDLE_PATH + remoteMetaHash + "." + ASSET_FILE_NAME;
                bundleUrl = new URL(updateBundlePath);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Objects.equals needs KitKat, hence the annotation; the download runs only when the
            // strings differ.
            if (!Objects.equals(remoteMetaHash, localMetaHash)) {
                this.getRemoteBundle(bundleUrl);
            }

            return null;
        }

        /**
         * Any Throwable deletes "<bundle>.update", so checkForBundleUpdates never promotes a
         * partial file. Always returns the empty string.
         */
        private String getRemoteBundle(URL url) {
            HttpURLConnection con = null;
            InputStream input = null;
            OutputStream output = null;
            File assetFile = new File(CACHE_DIR, ASSET_FILE_NAME + ".update");
            try {
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setUseCaches(false);
                con.setAllowUserInteraction(false);

                con.connect();

                input = con.getInputStream();
                if (!assetFile.exists() && !assetFile.getParentFile().mkdirs() && !assetFile.createNewFile())
                    throw new IOException("Failed to create file " + assetFile.getAbsolutePath());

                output = new FileOutputStream(assetFile.getAbsolutePath());

                byte[] buffer = new byte[1024];
                int length;
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }

                output.flush();
                output.close();
                // Cleared after a successful close so finally does not close it again.
                output = null;
            } catch (Throwable t) {
                t.printStackTrace();
                closeQuietly(output);
                output = null;
                assetFile.delete();
            } finally {
                closeQuietly(output);
                closeQuietly(input);
                if (con != null) {
                    con.disconnect();
                }
            }
            return "";
        }

        private void closeQuietly(Closeable c) {
            if (c == null) return;
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Encodes bytes the same way as getLocalMetaHash so the two strings compare; any failure
         * returns the empty string.
         */
        private String getRemoteMetaHash(URL url) {
            String metaHash = "";
            try {
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setUseCaches(false);
                con.setAllowUserInteraction(false);

                con.connect();

                InputStream input = con.getInputStream();
                // Since we only have to handle 40 chars
                byte[] buffer = new byte[20];
                // One read of at most 20 bytes; unfilled positions stay zero and encode as "00".
                input.read(buffer, 0, 20);
                StringBuffer sb = new StringBuffer("");
                for (int i = 0; i < buffer.length; i++) {
                    sb.append(Integer.toString((buffer[i] & 0xff) + 0x100, 16).substring(1));
                }


                con.disconnect();
                metaHash = sb.toString();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            return metaHash;
        }
    }
}
