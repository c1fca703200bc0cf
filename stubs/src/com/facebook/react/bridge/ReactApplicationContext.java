// Stand-in for React Native 0.34 (com.facebook.react; its 32-bit Android native code can't run
// here): the application context packages create their modules with.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {

    public ReactApplicationContext(final Context context) {
        super(context);
    }
}
