package de.prinorel.android.data.dto.search2;

import de.prinorel.android.data.dto.search2.hits.Product;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * PartialHit$$Parcelable writes hits, total and query in that order. A null hits list stays null
 * rather than empty.
 */
@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class PartialHit {

    // The hits for this section
    public List<Product> hits;

    // The total number of hits
    public int total;

    // The term that the API was searching
    public String query;

}
