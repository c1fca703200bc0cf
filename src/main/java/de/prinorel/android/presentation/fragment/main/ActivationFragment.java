package de.prinorel.android.presentation.fragment.main;

/**
 * This interface can be used when a ViewPager is used to hold the fragment.
 * View pager is only able to retrieve ViewPager.onResume() information for the
 * the active page. The ones related to inactive pages will not be called (for instance
 * refreshWishlists() for wishlist page).
 * Adding ViewPager.onResume to each fragment hosted by the ViewPager might solve the issue
 * but a state management within each fragment must be implemented in order to avoid unnecessary
 * calls. For instance, if WishlistFragment.onResume already refresh the wishlists about to
 * be viewed then calling WishlistFragment.onResume refreshing again on ViewPager.onResume
 * is unnecessary.
 */
public interface ActivationFragment {
   /**
    * @brief Method called by ViewPager when a page is selected or not.
    * @param activated, a boolean with the following values :
    * true if the fragment is activated and the contents for the fragment can be refreshed
    * false when the perception of the fragment, in function of the implementation, does
    * not require further processing like active pooling, network use ...
    */
   void setActivated(boolean activated);
}
