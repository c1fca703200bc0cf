// Stand-in for React Native 0.34 (com.facebook.react; its 32-bit Android native code can't run
// here): the view React content would be drawn into. Starting it starts the instance manager; with
// no JS engine the named app module is never run, so the view stays empty.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {

    public ReactRootView(final Context context) {
        super(context);
    }

    public void startReactApplication(final ReactInstanceManager reactInstanceManager, final String moduleName,
                                      final Bundle launchOptions) {
        reactInstanceManager.createReactContext();
    }
}
