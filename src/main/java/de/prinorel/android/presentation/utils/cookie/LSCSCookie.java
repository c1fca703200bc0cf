package de.prinorel.android.presentation.utils.cookie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Content of the last-seen cookie (ccp_csls): the product numbers last viewed, newest first.
 */
public class LSCSCookie {

    @SerializedName("last-seen-products")
    public List<String> lastSeenProducts;
}
