// Stand-in for React Native 0.34 (com.facebook.react; its 32-bit Android native code can't run
// here): marker of an interface implemented in JS.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
