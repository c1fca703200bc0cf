// Stand-in for React Native 0.34 (com.facebook.react; its 32-bit Android native code can't run
// here): base of the classes that create native views for JS.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
