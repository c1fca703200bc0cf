/*
 * Backs a filter and sort list in a RecyclerView with one flat list of mixed objects: facet
 * headers, their bucket, rating, price and category-link rows, and a sort facet that setModels
 * places at index 0. setModels rebuilds the list from the given facets, drops empty plain facets,
 * and inserts the children of facets whose name_displayName key is in the expanded set.
 * expandHeader and collapseHeader later insert or remove one header's children in place.
 * getItemViewType picks a row type from each object's class, type, name and level,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the object to the
 * holder's bind. Facet objects are shared, not copied, so the adapter writes expanded, selected,
 * subItem and price bounds straight into them.
 */
package de.prinorel.android.presentation.adapter.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.prinorel.android.data.dto.search2.facets.BaseFacet;
import de.prinorel.android.data.dto.search2.facets.Buckets;
import de.prinorel.android.data.dto.search2.facets.PriceFacet;
import de.prinorel.android.data.dto.search2.facets.RatingBuckets;
import de.prinorel.android.data.dto.search2.facets.ResetFacet;
import de.prinorel.android.data.dto.search2.facets.SearchFacet;
import de.prinorel.android.data.dto.search2.request.SortField;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.filter.viewholder.AbstractViewHolder;
import de.prinorel.android.presentation.adapter.filter.viewholder.CategoryLinkViewHolder;
import de.prinorel.android.presentation.adapter.filter.viewholder.HeaderViewHolder;
import de.prinorel.android.presentation.adapter.filter.viewholder.ItemViewHolder;
import de.prinorel.android.presentation.adapter.filter.viewholder.PriceViewHolder;
import de.prinorel.android.presentation.adapter.filter.viewholder.RatingViewHolder;
import de.prinorel.android.presentation.adapter.filter.viewholder.ResetViewHolder;
import de.prinorel.android.presentation.adapter.filter.viewholder.SubHeaderViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Model positions map one to one to adapter positions: getItemCount, getItem and onBindViewHolder
 * all index mModel directly, so every insert or removal must be followed by a notify call for the
 * RecyclerView to stay in step.
 */
public class FilterAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

    /**
     * Represents the different view types of adapter content.
     */
    private static final class ConstantHolder {

        /**
         * These are the viewType codes returned by getItemViewType and switched on in
         * onCreateViewHolder; RESET and ITEM share a layout, as do HEADER and SUB_HEADER, but each
         * gets its own holder class.
         */
        public static final int HEADER = 0;
        public static final int ITEM = 1;
        public static final int RATING = 2;
        public static final int PRICE = 3;
        public static final int SUB_HEADER = 4;
        public static final int RESET = 5;
        public static final int CATEGORY_LINK = 6;
        /**
         * Not a view type: getHeaderGroup uses it as the index at which its backward walk stops,
         * one below the first position.
         */
        public static final int NOT_FOUND = -1;
    }

    /**
     * Registers callbacks that inform about actions within the price filter list item.
     */
    public interface OnPriceEditListener {

        /**
         * Called on an edit event within the price filter list item.
         *
         * @param state state passed by the price filter list item.
         */
        public void onPriceEditEvent(boolean state);
    }

    private final LayoutInflater mInflater;
    /**
     * Not final because setModels swaps in a new list; getModel hands out this live list, so
     * callers see and can change what the adapter shows.
     */
    private List<Object> mModel;

    /**
     * Callback that is handed to the price filter list item.
     */
    private final OnPriceEditListener mPriceEditListener;

    /**
     * Starts with an empty list; no rows appear until setModels is called.
     */
    public FilterAdapter(final Context context, final OnPriceEditListener onPriceEditListener) {
        this(context, new ArrayList<>(), onPriceEditListener);
    }

    private FilterAdapter(final Context context, final List<Object> model, final OnPriceEditListener onPriceEditListener) {

        this.mInflater = LayoutInflater.from(context);
        this.mPriceEditListener = onPriceEditListener;
        this.mModel = model;
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the row
     * itself. An unknown view type falls back to a plain header row, and only the price holder
     * receives the edit listener.
     */
    @Override
    public AbstractViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final AbstractViewHolder viewHolder;
        switch (viewType) {

            case ConstantHolder.HEADER:
                final View headerContainer = this.mInflater.inflate(
                        R.layout.view_row_header_filter, parent, false);
                viewHolder = new HeaderViewHolder(headerContainer);
                break;
            case ConstantHolder.ITEM:
                final View itemContainer = this.mInflater.inflate(
                        R.layout.view_row_item_chacked_filter, parent, false);
                viewHolder = new ItemViewHolder(itemContainer);
                break;
            case ConstantHolder.RATING:
                final View ratingContainer = this.mInflater.inflate(
                        R.layout.view_row_rating_chacked_filter, parent, false);
                viewHolder = new RatingViewHolder(ratingContainer);
                break;
            case ConstantHolder.PRICE:
                final View priceContainer = this.mInflater.inflate(
                        R.layout.view_row_price_chacked_filter, parent, false);
                viewHolder = new PriceViewHolder(priceContainer, this.mPriceEditListener);
                break;
            case ConstantHolder.SUB_HEADER:
                final View headerContainerChild = this.mInflater.inflate(
                        R.layout.view_row_header_filter, parent, false);
                viewHolder = new SubHeaderViewHolder(headerContainerChild);
                break;
            case ConstantHolder.RESET:
                final View resetContainer = this.mInflater.inflate(
                        R.layout.view_row_item_chacked_filter, parent, false);
                viewHolder = new ResetViewHolder(resetContainer);
                break;
            case ConstantHolder.CATEGORY_LINK:
                final View isCategoryLinkContainer = this.mInflater
                        .inflate(R.layout.view_row_category_link, parent,
                                false);
                viewHolder = new CategoryLinkViewHolder(
                        isCategoryLinkContainer);
                break;
            default:
                final View def = this.mInflater.inflate(
                        R.layout.view_row_header_filter, parent, false);
                viewHolder = new HeaderViewHolder(def);
                break;
        }

        return viewHolder;
    }

    /**
     * Binding is left entirely to the holder, so each holder class must accept the kind of model
     * object that getItemViewType paired with its view type.
     */
    @Override
    public void onBindViewHolder(AbstractViewHolder holder,int position) {
        final Object filterModel = this.mModel.get(position);
        holder.bind(filterModel);
    }

    /**
     * Checks run in order and the first hit wins: a HIERARCHY facet named CategoryLink becomes
     * CATEGORY_LINK before the level tests see it, a level-0 HIERARCHY facet is a HEADER, any
     * other level is a SUB_HEADER, and a RANGE facet is also a HEADER.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof SearchFacet
                && ((SearchFacet) getItem(position)).type
                .equals(ItemType.HIERARCHY)
                && ((SearchFacet) getItem(position)).name
                .equals(ItemType.CATEGORY_LINK)) {
            return ConstantHolder.CATEGORY_LINK;
        } else if (getItem(position) instanceof SearchFacet
                && ((SearchFacet) getItem(position)).type
                .equals(ItemType.HIERARCHY)
                && ((SearchFacet) getItem(position)).level == 0) {
            return ConstantHolder.HEADER;
        } else if (getItem(position) instanceof SearchFacet
                && ((SearchFacet) getItem(position)).type
                .equals(ItemType.HIERARCHY)
                && ((SearchFacet) getItem(position)).level != 0) {
            return ConstantHolder.SUB_HEADER;
        } else if (getItem(position) instanceof SearchFacet
                && ((SearchFacet) getItem(position)).type
                .equals(ItemType.RANGE)) {
            return ConstantHolder.HEADER;
        } else if (getItem(position) instanceof PriceFacet) {
            return ConstantHolder.PRICE;
        } else if (getItem(position) instanceof ResetFacet) {
            return ConstantHolder.RESET;
        } else if (getItem(position) instanceof RatingBuckets) {
            return ConstantHolder.RATING;
        } else if (getItem(position) instanceof Buckets) {
            return ConstantHolder.ITEM;
        } else {
            // Anything that passes none of the checks above, such as a SearchFacet whose type is
            // neither HIERARCHY nor RANGE, is drawn as a header.
            return ConstantHolder.HEADER;
        }
    }

    /**
     * Returns the live backing list, not a copy; a reference taken before setModels is emptied by
     * clear and afterwards no longer backs the adapter.
     */
    public List<Object> getModel() {
        return this.mModel;
    }

    public Object getItem(final int position) {
        return this.mModel.get(position);
    }

    /**
     * Replaces the first SearchFacet with the same name at the same index and returns that index.
     * When no name matches, nothing changes and 0 is returned, which after setModels is also the
     * sort facet's index, so the result alone does not tell the two cases apart.
     */
    public int setItem(final SearchFacet item) {
        int position = 0;
        for (int i = 0; i < this.mModel.size(); i++) {
            if (this.mModel.get(i) instanceof SearchFacet
                    && ((SearchFacet) this.mModel.get(i)).name
                    .equals(item.name)) {
                this.mModel.remove(i);
                // The change notice goes out before the add, but both happen in this same call, so
                // the next layout pass already sees the new item in place.
                notifyDataSetChanged();
                this.mModel.add(i, item);
                position = i;
                break;
            }

        }
        return position;
    }

    @Override
    public int getItemCount() {
        return this.mModel.size();
    }

    /**
     * Builds the sort pseudo-facet with three buckets: relevance descending, price ascending and
     * price descending. Only the first SortField is compared; for example a first entry with field
     * price and order asc marks the second bucket selected. With a null or empty list, or no
     * matching pair, no bucket is selected.
     */
    private SearchFacet addSorting(final List<SortField> sort) {
        String sortField = "";
        String sortType = "";
        if (sort != null && sort.size() > 0) {
            // TextUtils.isEmpty also treats null as empty, so a null field or order becomes the
            // same placeholder as an empty one.
            sortField = TextUtils.isEmpty(sort.get(0).field) ? ""
                    : sort.get(0).field;
            sortType = TextUtils.isEmpty(sort.get(0).order) ? ""
                    : sort.get(0).order;
        }
        final SearchFacet sortFacet = new SearchFacet();
        sortFacet.displayName = ConradApplication.getAppContext().getString(
                R.string.menu_action_sort);
        // Type sort is neither RANGE nor HIERARCHY, so addChild expands this facet like a plain
        // bucket facet, and its expansion key is sort followed by an underscore and the localized
        // label.
        sortFacet.type = SortType.SORT_TYPE;
        sortFacet.name = SortType.SORT_TYPE;

        final List<Buckets> bucketsList = new ArrayList<>();
        bucketsList
                .add(generateSortItem(ConradApplication.getAppContext()
                        .getString(R.string.search_sort_relevance),
                        SortType.RELEVANCE, SortType.DESC));
        bucketsList
                .add(generateSortItem(ConradApplication.getAppContext()
                                .getString(R.string.search_sort_price_asc), SortType.PRICE,
                        SortType.ASC));
        bucketsList
                .add(generateSortItem(ConradApplication.getAppContext()
                                .getString(R.string.search_sort_price_desc), SortType.PRICE,
                        SortType.DESC));

        // The break keeps at most one bucket selected; the left-hand side of each equals call
        // comes from the constants, never from the request.
        for (final Buckets buckets : bucketsList) {
            if (buckets.sortField.equals(sortField)
                    && buckets.sortType.equals(sortType)) {
                buckets.selected = true;
                break;
            }
        }
        sortFacet.buckets = bucketsList;
        return sortFacet;
    }

    /**
     * Does not set selected; addSorting decides that after all three buckets exist.
     */
    private Buckets generateSortItem(String name, String field, String type) {
        final Buckets sortItem = new Buckets();
        sortItem.displayName = name;
        sortItem.sortField = field;
        sortItem.sortType = type;
        return sortItem;
    }

    /**
     * Step order matters: the sort facet is prepended before the cleanup, whose loop skips index
     * 0, expansion flags are set before any children are inserted, and one full refresh at the end
     * covers everything.
     */
    public void setModels(List<? extends BaseFacet> list,
                          List<SortField> sortFacets, Set<String> expandedFilters) {
        // Empties the previous list in place before replacing it, so a list obtained earlier from
        // getModel ends up empty rather than stale.
        clear();
        // Shallow copy: the caller's list is not modified, but the facet objects inside it are
        // shared and mutated below.
        this.mModel = new ArrayList<>(list);
        this.mModel.add(0, addSorting(sortFacets));
        // Only sets expanded flags, at any depth of the facet tree; no rows are inserted by this
        // step.
        expandSearchFacetsFromModel(mModel, expandedFilters);
        // Walks backwards so removals do not shift indexes still to be visited, and stops above
        // index 0 so the sort facet stays. A facet that is neither RANGE nor HIERARCHY is dropped
        // when its bucket list is null or empty; an empty HIERARCHY or RANGE facet is kept.
        for (int i = this.mModel.size() - 1; i > 0; i--) {
            if (this.mModel.get(i) instanceof SearchFacet
                    && !((SearchFacet) this.mModel.get(i)).type
                    .equals(ItemType.RANGE)
                    && !((SearchFacet) this.mModel.get(i)).type
                    .equals(ItemType.HIERARCHY)
                    && (((SearchFacet) this.mModel.get(i)).buckets == null
                    || ((SearchFacet) this.mModel.get(i)).buckets.size() == 0)) {
                this.mModel.remove(i);
            }
        }

        // For each key the list is scanned from the start, and only the first facet with a
        // matching key gets its children inserted directly below it. The scan sees the current
        // list, so a sub-facet inserted for an earlier key can itself be matched and expanded, and
        // which keys come first follows the Set's iteration order.
        if (expandedFilters != null && !expandedFilters.isEmpty()) {
            for (String selectFilter : expandedFilters) {
                for (int i = 0; i < this.mModel.size(); i++) {
                    if (this.mModel.get(i) instanceof SearchFacet
                            && selectFilter
                            .equals(((SearchFacet) this.mModel
                                    .get(i)).name
                                    + "_"
                                    + ((SearchFacet) this.mModel
                                    .get(i)).displayName)) {
                        ((SearchFacet) this.mModel.get(i)).setExpand(true);
                        addChild(i + 1, this.mModel.get(i));
                        break;
                    }
                }

            }
        }
        // The addChild calls already sent per-row insert notices; this full refresh makes the
        // whole rebuilt list redraw.
        notifyDataSetChanged();

    }

    /**
     * Never clears a flag, so a facet already marked expanded stays expanded even if its key is
     * absent; entries that are not SearchFacet are skipped.
     */
    protected void expandSearchFacetsFromModel(List<Object> model,
                                               Set<String> expandedFilters) {
        if (model != null && expandedFilters != null
                && !expandedFilters.isEmpty()) {
            for (Object filter : model) {
                if (filter instanceof SearchFacet) {
                    SearchFacet searchFacet = (SearchFacet) filter;
                    expandSearchFacet(searchFacet, expandedFilters);
                }
            }
        }
    }

    /**
     * The key is name, an underscore and displayName, e.g. name brand and displayName Brand give
     * brand_Brand. Recursion through expandSearchFacets lets a key match at any depth.
     */
    private void expandSearchFacet(SearchFacet searchFacet,
                                   Set<String> expandedFilters) {
        if (searchFacet != null && expandedFilters != null
                && !expandedFilters.isEmpty()) {
            String filterIdentifier = searchFacet.name + "_"
                    + searchFacet.displayName;
            if (expandedFilters.contains(filterIdentifier)) {
                searchFacet.expanded = true;
            }

            if (searchFacet.facets != null) {
                expandSearchFacets(searchFacet.facets, expandedFilters);
            }
        }
    }

    private void expandSearchFacets(List<SearchFacet> searchFacets,
                                    Set<String> expandedFilters) {
        if (searchFacets != null && expandedFilters != null
                && !expandedFilters.isEmpty()) {
            for (SearchFacet searchFacet : searchFacets) {
                expandSearchFacet(searchFacet, expandedFilters);
            }
        }
    }

    /**
     * Removes all content from the adapter.
     */
    public void clear() {
        // Clears the current list object in place rather than replacing it, and refreshes the view
        // immediately.
        this.mModel.clear();
        notifyDataSetChanged();
    }

    /**
     * A facet counts as active if its own isSelected flag is set or any of its direct buckets is
     * selected; nested facets are not checked, and an object that is not a SearchFacet is never
     * active.
     */
    private boolean filterIsActive(Object searchFacet) {
        if (searchFacet instanceof SearchFacet) {
            SearchFacet findSelectFilter = (SearchFacet) searchFacet;
            if (findSelectFilter.isSelected) {
                return true;
            }

            if (findSelectFilter.buckets != null
                    && findSelectFilter.buckets.size() > 0) {
                for (Buckets item : findSelectFilter.buckets) {
                    if (item.selected) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Applies the same test as the single-object version to each entry and returns true at the
     * first active facet; null, empty or facet-free lists give false.
     */
    public boolean filterIsActive(List<? extends BaseFacet> filterList) {
        SearchFacet findSelectFilter;
        if (filterList != null && filterList.size() > 0) {
            for (Object searchFacet : filterList) {
                if (searchFacet instanceof SearchFacet) {
                    findSelectFilter = (SearchFacet) searchFacet;
                    if (findSelectFilter.isSelected) {
                        return true;
                    }

                    if (findSelectFilter.buckets != null
                            && findSelectFilter.buckets.size() > 0) {
                        for (Buckets item : findSelectFilter.buckets) {
                            if (item.selected) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Walks back from the given position to the nearest facet header.
     */
    public SearchFacet getHeaderGroup(int position) {

        int pos = position;
        // The walk includes the start position and ends after index 0, returning null if no
        // SearchFacet lies at or above it. With the sort facet at 0 and buckets at 1 and 2,
        // position 2 checks 2 and 1, then returns the facet at 0. Hierarchy children are
        // SearchFacets too, so a row under a sub-facet yields that sub-facet. The position must be
        // below getItemCount, or the first lookup throws.
        while (pos != ConstantHolder.NOT_FOUND) {

            if (getItem(pos) instanceof SearchFacet) {

                return (SearchFacet) getItem(pos);

            }
            pos = pos - 1;
        }

        return null;
    }

    /**
     * Inserts the header's child rows right after it, then sets the holder's spinner icon to
     * expanded with the header's active state. viewHolder must be an AbstractViewHolder or the
     * cast fails, and since the expanded flag is not checked, callers must only call this on a
     * collapsed header.
     */
    public void expandHeader(int headerPosition,
                             RecyclerView.ViewHolder viewHolder) {
        if (getItem(headerPosition) instanceof SearchFacet) {
            ((SearchFacet) getItem(headerPosition)).setExpand(true);
            addChild(headerPosition + 1, getItem(headerPosition));
            ((AbstractViewHolder) viewHolder).setIconSpinner(true,
                    filterIsActive(getItem(headerPosition)));
        }
    }

    /**
     * Clears the expanded flag on the header and on its direct sub-facets only, then removes every
     * row below it up to the next facet of the same or a higher level; deeper sub-facets leave the
     * list but keep their own flag.
     */
    public void collapseHeader(int headerPosition,
                               RecyclerView.ViewHolder viewHolder) {
        Object parentFilter = getItem(headerPosition);
        if (parentFilter instanceof SearchFacet) {
            SearchFacet parentSearchFacet = (SearchFacet) parentFilter;
            parentSearchFacet.setExpand(false);
            if (parentSearchFacet.facets != null) {
                for (SearchFacet childSearchFacet : parentSearchFacet.facets) {
                    if (childSearchFacet.expanded) {
                        childSearchFacet.setExpand(false);
                    }
                }
            }
            removeChildren(parentSearchFacet);
            // removeChildren deletes rows without per-item notices, hence the full refresh. The
            // header itself is not moved, so the icon update reads it again at headerPosition.
            notifyDataSetChanged();
            ((AbstractViewHolder) viewHolder).setIconSpinner(false,
                    filterIsActive(getItem(headerPosition)));
        }
    }

    /**
     * The parent is found by equals, so the first equal object in the list is treated as the
     * parent. Example: a level-0 header followed by a bucket, a level-1 sub-facet, a bucket and a
     * level-0 facet loses the three rows between, and the level-0 facet ends the walk. The
     * argument is returned unchanged.
     */
    private Object removeChildren(Object parentFilter) {
        boolean foundParentFilter = false;
        Iterator<Object> iterator = this.mModel.iterator();
        while (iterator.hasNext()) {
            Object nextFilter = iterator.next();
            if (nextFilter.equals(parentFilter)) {
                foundParentFilter = true;
            } else {
                if (foundParentFilter) {
                    if (!(nextFilter instanceof SearchFacet)) {
                        // items below the parent that are no facets are
                        // always removed
                        iterator.remove();
                    } else if (nextFilter instanceof SearchFacet) {
                        // The cast is valid because collapseHeader only passes a SearchFacet.
                        SearchFacet parentSearchFacetFilter = (SearchFacet) parentFilter;
                        SearchFacet nextSearchFacetFilter = (SearchFacet) nextFilter;
                        // only remove the element that are real children,
                        // the first facet on the same or a higher level stops
                        // the removal
                        if (nextSearchFacetFilter.level > parentSearchFacetFilter.level) {
                            iterator.remove();
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return parentFilter;
    }

    /**
     * Inserts the rows under a facet starting at position. Each list is walked from its last
     * element down while inserting at the same index, so the final order matches the source order:
     * facets A, B and C at position 5 end as A at 5, B at 6 and C at 7. Each insert sends its own
     * notice.
     */
    private void addChild(int position, Object model) {
        Buckets buckets;
        RatingBuckets ratingBuckets;
        if (model instanceof SearchFacet) {

            SearchFacet m = (SearchFacet) model;

            boolean isSelected = false;

            // A RANGE facet named neither price nor rating inserts nothing.
            if (m.type.equals(ItemType.RANGE)) {
                if (m.name.equals(ItemType.PRICE)) {
                    // Clamps the selection into the available range and writes it back into the
                    // shared facet; range 10 to 200 with selection 0 to 500 becomes 10 to 200.
                    if (m.selected.min < m.range.min) {
                        m.selected.min = m.range.min;
                    }
                    if (m.selected.max > m.range.max) {
                        m.selected.max = m.range.max;
                    }
                    mModel.add(position, new PriceFacet(m));
                    notifyItemInserted(position);
                } else if (m.name.equals(ItemType.RATING)) {

                    // A rating bucket whose from and to equal the selected min and max is marked
                    // selected; each bucket is then wrapped together with the parent facet's name
                    // and type.
                    for (int i = m.buckets.size(); i > 0; i--) {
                        if (m.buckets.get(i - 1).from.equals(m.selected.min)
                                && m.buckets.get(i - 1).to
                                .equals(m.selected.max)) {
                            m.buckets.get(i - 1).selected = true;
                        }

                        ratingBuckets = new RatingBuckets(m.buckets.get(i - 1),
                                ((SearchFacet) model).name,
                                ((SearchFacet) model).type);

                        mModel.add(position, ratingBuckets);

                        notifyItemInserted(position);

                    }

                }
            } else if (m.type.equals(ItemType.HIERARCHY) && m.facets != null) {
                // For a hierarchy facet the sub-facets become rows themselves. The category links
                // are inserted afterwards at the same position, so they end up above the
                // sub-facets.
                for (int i = m.facets.size(); i > 0; i--) {

                    mModel.add(position, m.facets.get(i - 1));
                    notifyItemInserted(position);
                }

                if (m.categoryLinks != null && !m.categoryLinks.isEmpty()) {
                    for (int i = m.categoryLinks.size(); i > 0; i--) {
                        mModel.add(position, m.categoryLinks.get(i - 1));
                        notifyItemInserted(position);
                    }
                }
            } else if (m.buckets != null) {
                // This branch covers facets with buckets that are not RANGE and not a HIERARCHY
                // with sub-facets, so subItem is true only for a HIERARCHY facet whose facets list
                // is null.
                boolean subType = m.type.equals(ItemType.HIERARCHY);
                for (int i = m.buckets.size(); i > 0; i--) {
                    m.buckets.get(i - 1).subItem = subType;
                    buckets = m.buckets.get(i - 1);

                    mModel.add(position, buckets);
                    notifyItemInserted(position);
                    if (m.buckets.get(i - 1).selected && !isSelected) {
                        isSelected = true;
                    }
                }

                // As in the hierarchy branch, the links are inserted at the same position and land
                // above the bucket rows.
                if (m.categoryLinks != null && !m.categoryLinks.isEmpty()) {
                    for (int i = m.categoryLinks.size(); i > 0; i--) {
                        mModel.add(position, m.categoryLinks.get(i - 1));
                        notifyItemInserted(position);
                    }
                }
            }
        }
    }
}
