package de.prinorel.android.presentation.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import de.prinorel.android.presentation.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * viewpagerAdapter to inflate the fragments by the MainViewPager
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    ///Variable to store the fragmentDefinition
    private final Map<String, Class<? extends AbstractFragment>> mFragmentDefinitions;


    /**
     * Constructor
     *
     * @param fragmentManager     the fragment manager
     * @param fragmentDefinitions page titles mapped to the fragment classes
     */
    public MainPagerAdapter(
            FragmentManager fragmentManager,
            Map<String, Class<? extends AbstractFragment>> fragmentDefinitions

    ) {
        super(fragmentManager);


        // Rejects a null or empty map; only the first value is checked for null.
        if (fragmentDefinitions == null || fragmentDefinitions.isEmpty() ||
                fragmentDefinitions.values().toArray()[0] == null) {
            throw new IllegalArgumentException(" there should be at least one fragmentDefinition passed to the MainViewPager");
        }

        this.mFragmentDefinitions = fragmentDefinitions;
    }

    /**
     * Method to inflate the fragments
     *
     * @param position page position
     * @return a new instance of the fragment class at the given position
     */
    @Override
    public Fragment getItem(int position) {
        try {
            //get an array of fragmentDefinitions values
            Collection<Class<? extends AbstractFragment>> fragmentCollection = mFragmentDefinitions.values();
            // Page order is the map's iteration order. Titles come from the key set in the same
            // order, so the map has to iterate in a stable order, e.g. a LinkedHashMap.
            Object[] fragmentArray = fragmentCollection.toArray();

            Class<? extends AbstractFragment> fragmentClass = (Class<? extends AbstractFragment>) fragmentArray[position];

            // Each fragment class needs a public no-argument constructor. A failed instantiation,
            // a bad cast or an out-of-range position is rethrown as a RuntimeException.
            return fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("couldn't create a new instance of a fragment inside, check if you pass the right fragmentDefinitions", e);
        }
    }

    /**
     * Returns POSITION_NONE so that the fragments are recreated
     * when notifyDataSetChanged() is called
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Method that returns the item count of the
     * fragments
     *
     * @return number of fragmentDefinitions
     */
    @Override
    public int getCount() {
        return mFragmentDefinitions.size();
    }


    /**
     * Method to set the titles in the TabBar
     * the titles are the keys of the fragmentDefinitions
     *
     * @param position page position
     * @return the title at the given position
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
       // Copies the keys on every call; index i matches the fragment class at index i in getItem.
       List<String> titleList = new ArrayList<>();
       titleList.addAll(mFragmentDefinitions.keySet());
        return titleList.get(position);
    }
}
