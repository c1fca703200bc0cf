/*
 * Declares a filtered product search and a single filter-facet lookup. Both take a SearchRequest
 * and a store id.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.data.dto.search2.request.SearchRequest;
import de.prinorel.android.transport.Trace;

public interface SearchService {

    Trace requestFilterFacet(final String facetId, final SearchRequest searchRequest, final String storeId);

    Trace requestProductsFiltered(final SearchRequest searchRequest, final String storeId);
}
