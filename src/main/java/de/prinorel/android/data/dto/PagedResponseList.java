/*
 * Holds one page of results with items of type T and filter groups of type F; Jackson maps
 * products, size, productsPerPage and filterGroup onto items, resultCount, resultsPerPage and
 * filterGroups.
 */
package de.prinorel.android.data.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(justification = "We need this fields for supporting validation framework",
value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class PagedResponseList<T, F> {

    @JsonProperty("filterGroup")
    public List<F> filterGroups;
    public Integer currentPage;
    @JsonProperty("size")
    public Integer resultCount;
    @JsonProperty("productsPerPage")
    public Integer resultsPerPage;
    public Integer pageCount;
    @JsonProperty("products")
    public List<T> items;

}
