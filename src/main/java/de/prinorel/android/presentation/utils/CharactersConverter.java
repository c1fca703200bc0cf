package de.prinorel.android.presentation.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import timber.log.Timber;

/**
 * URL-encodes a string, decoding it first so that already encoded characters are not encoded twice
 */
public final class CharactersConverter {

    private CharactersConverter() {
        // NO-OP
    }

    public static String encodeStringToHtmlWithSpecialCharacters(String query) {
        String szEncoded = query;
        try {
            // Decoding first keeps an existing escape from being encoded twice, e.g. "a%20b" stays
            // "a%20b" instead of becoming "a%2520b". A malformed escape such as "%zz" throws
            // IllegalArgumentException, in which case the text is encoded as given.
            try {
                szEncoded = URLDecoder.decode(szEncoded, "UTF-8");
            } catch (IllegalArgumentException e) {
                // encoded as given
            }
            szEncoded = URLEncoder.encode(szEncoded, "UTF-8");
            szEncoded = szEncoded.replaceAll(" ", "+");
        } catch (UnsupportedEncodingException e) {
            // On this exception the value converted so far is returned.
            Timber.e(e, "Unsupported Encoding Exception");
        }
        return szEncoded;
    }
}
