/*
 * Keeps a global debug flag in a static field that starts false, is set through setEnabledDebug
 * and is read through isDebug.
 */
package de.prinorel.android.presentation;

public final class DebugHelper {
    private static boolean enabledDebug;

    private DebugHelper ()
    {

    }

    public static boolean isDebug(){
        return enabledDebug;
    }

    public static void setEnabledDebug(boolean enabled){
        DebugHelper.enabledDebug = enabled;
    }

}
