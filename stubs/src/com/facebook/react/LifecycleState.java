// Stand-in for React Native 0.34 (com.facebook.react; its 32-bit Android native code can't run
// here): the host's lifecycle state handed to the instance manager.
package com.facebook.react;

public enum LifecycleState {
    RESUMED
}
