/*
 * Holds permission name strings as compile-time constants inside a nested permission class.
 */
package de.prinorel.android.presentation;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.excelsisnet.android.conradshoppingtablet.permission.C2D_MESSAGE";
        public static final String A4S_SEND = "com.excelsisnet.android.conradshoppingtablet.permission.A4S_SEND";
    }
}
