// Stand-in for React Native 0.34 (com.facebook.react; its 32-bit Android native code can't run
// here): built like the real one; when a root view starts it, it creates its context and asks each
// package for its modules and view managers, as React Native does before it runs the JS bundle.
// There is no JS engine: the bundle is never run.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mReactContext;

    private ReactInstanceManager(final Builder builder) {
        mApplication = builder.mApplication;
        mPackages = new ArrayList<>(builder.mPackages);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Creates the context and the packages' modules once, on the first start. */
    void createReactContext() {
        if (mReactContext == null) {
            mReactContext = new ReactApplicationContext(mApplication);
            for (final ReactPackage reactPackage : mPackages) {
                reactPackage.createNativeModules(mReactContext);
                reactPackage.createJSModules();
                reactPackage.createViewManagers(mReactContext);
            }
        }
    }

    public static class Builder {
        private final List<ReactPackage> mPackages = new ArrayList<>();
        private Application mApplication;

        public Builder setApplication(final Application application) {
            mApplication = application;
            return this;
        }

        public Builder addPackage(final ReactPackage reactPackage) {
            mPackages.add(reactPackage);
            return this;
        }

        /** Taken for the call chain; no JS engine runs the bundle. */
        public Builder setJSBundleFile(final String jsBundleFile) {
            return this;
        }

        /** Taken for the call chain; the stand-in has no lifecycle to follow. */
        public Builder setInitialLifecycleState(final LifecycleState initialLifecycleState) {
            return this;
        }

        public ReactInstanceManager build() {
            if (mApplication == null) {
                throw new IllegalStateException("Application property has not been set with this builder");
            }
            return new ReactInstanceManager(this);
        }
    }
}
