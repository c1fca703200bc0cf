/*
 * Carries a search API key and a server string, both null until a mapper fills them from the data.
 */
package de.prinorel.android.data.dto.configuration;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "ModelMapper is used to read the values and Jackson to write")
public class SearchConfig {
    public String apiKey;

    public String server;
}
