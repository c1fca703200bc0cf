/*
 * Describes a web view request by URL, method name and parameters, read as a JSON object whose
 * values are strings.
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Map;

@SuppressFBWarnings(value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" })
public class WebComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "webView";

    public String url;

    public String method;

    public Map<String, String> parameters;
}
