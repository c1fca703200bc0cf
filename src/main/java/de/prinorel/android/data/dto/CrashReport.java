/*
 * Carries crash report fields as string key-value pairs for the app server; the constructor stores
 * the given map itself, not a copy.
 */
package de.prinorel.android.data.dto;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Map;

@SuppressFBWarnings(justification = "The Crash report is send to the app server and never meant to be read locally",
        value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public class CrashReport {

    public Map<String, String> reportFields;

    public CrashReport(Map<String, String> reportFields){
        this.reportFields = reportFields;
    }

}
