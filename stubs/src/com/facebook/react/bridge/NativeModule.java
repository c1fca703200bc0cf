// Stand-in for React Native 0.34 (com.facebook.react; its 32-bit Android native code can't run
// here): a native module offered to JS (no members are called without the engine).
package com.facebook.react.bridge;

public interface NativeModule {
}
