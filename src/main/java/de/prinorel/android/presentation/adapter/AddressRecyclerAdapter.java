/*
 * Shows a list of addresses in a RecyclerView, with each row pairing a headline string with an
 * Address, plus an optional footer row after the last address. setItemList replaces the rows and
 * setFooterView installs the footer. The item count and view type then treat the footer as one
 * extra position at the end. AddressItemViewHolder fills each address row and hides every text
 * view whose content comes out empty.
 */
package de.prinorel.android.presentation.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.account.Address;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.AddressOrderHelper;

import java.util.ArrayList;
import java.util.List;

public class AddressRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Binds one Address to the view_addressee layout. The same holder is recycled across
     * addresses, so every bind must set the visibility of each view it touches.
     */
    private static class AddressItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView mAddressSubheaderTextView;
        private final TextView mAddressSalutationTextView;
        private final TextView mAddressNameTextView;
        private final TextView mAddressCompanyNameTextView;
        private final TextView mAddressStreetTextView;
        private final TextView mAddressCityTextView;
        private final TextView mAddressCountryTextView;
        private final TextView mAddressStoreTitleTextView;

        AddressItemViewHolder(@NonNull final View itemView) {
            super(itemView);
            mAddressSubheaderTextView = (TextView) itemView.findViewById(R.id.view_addressee_subheader_textView);
            mAddressSalutationTextView = (TextView) itemView.findViewById(R.id.view_addressee_salutation_textView);
            mAddressNameTextView = (TextView) itemView.findViewById(R.id.view_addressee_name_textView);
            mAddressCompanyNameTextView = (TextView) itemView.findViewById(R.id.view_addressee_company_name_textView);
            mAddressStreetTextView = (TextView) itemView.findViewById(R.id.view_addressee_street_textView);
            mAddressCityTextView = (TextView) itemView.findViewById(R.id.view_addressee_city_textView);
            mAddressCountryTextView = (TextView) itemView.findViewById(R.id.view_addressee_country_textView);
            mAddressStoreTitleTextView = (TextView) itemView.findViewById(R.id.view_addressee_store_title_textView);
        }

        /**
         * Each field goes through updateTextView. An address with no street, for instance,
         * collapses that line instead of showing stale text from a previous binding.
         */
        void bindItem(@NonNull final Address address,
                      @NonNull final String headline) {

            updateTextView(mAddressSubheaderTextView, headline);

            final String name = AddressOrderHelper.prepareName(address);
            updateTextView(mAddressNameTextView, name);

            // The salutation is only shown when the name view ends up holding text. That text is
            // taken from prepareName rather than read back from the view.
            if (TextUtils.isEmpty(name)) {
                mAddressSalutationTextView.setVisibility(View.GONE);
            } else {
                updateTextView(mAddressSalutationTextView,
                        AddressOrderHelper.prepareSalutation(address.getSalutation(), address.getAcademicTitle()));
            }

            // Joins the two company lines with the platform line separator and trims the result.
            // With only the first name set, the text is that name plus a separator, which trim
            // reduces to the name alone. With neither set, only the separator remains, trim yields
            // an empty string, and the view is hidden.
            String companyName = String.format("%s%n%s",
                    TextUtils.isEmpty(address.getCompanyName()) ? "" : address.getCompanyName(),
                    TextUtils.isEmpty(address.getCompanyName2()) ? "" : address.getCompanyName2()).trim();
            updateTextView(mAddressCompanyNameTextView, companyName);

            updateTextView(mAddressStreetTextView, AddressOrderHelper.prepareStreet(address));

            updateTextView(mAddressCityTextView, AddressOrderHelper.prepareCity(address));

            updateTextView(mAddressCountryTextView, AddressOrderHelper.prepareCountry(address));

            updateTextView(mAddressStoreTitleTextView, address.getStoreTitle());
        }

        /**
         * Null or empty data hides the view. Anything else sets the text and makes the view
         * visible again, undoing a GONE left by an earlier binding.
         */
        static void updateTextView(@NonNull final TextView view,
                                           @Nullable final String data) {
            if (TextUtils.isEmpty(data)) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(data);
                view.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Differs from the default type 0 that RecyclerView.Adapter returns, so the footer can be told
     * apart from address rows.
     */
    private static final int TYPE_FOOTER = 100;

    private final List<Pair<String, ? extends Address>> mItems = new ArrayList<>();

    private RecyclerView.ViewHolder mFooterViewHolder;

    public void setItemList(@Nullable final List<Pair<String, ? extends Address>> addreses) {
        mItems.clear();
        if (addreses != null) {
            mItems.addAll(addreses);
        }
        notifyDataSetChanged();
    }

    /**
     * The footer sits at the index just past the items. With three addresses, positions 0 to 2 are
     * address rows and position 3 is the footer, if one is set.
     */
    @Override
    public int getItemViewType(int position) {
        return (mFooterViewHolder != null && mItems.size() == position) ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {
        // The footer type returns the one stored footer holder rather than a new one, and
        // getItemCount adds only one footer row.
        return (TYPE_FOOTER == viewType) ? mFooterViewHolder :
                new AddressItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_addressee, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        // The footer holder is skipped here; its view is shown as given and is never bound to
        // data.
        if (holder instanceof AddressItemViewHolder) {
            ((AddressItemViewHolder) holder).bindItem(mItems.get(position).second, mItems.get(position).first);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size() + (mFooterViewHolder == null ? 0 : 1);
    }

    /**
     * A new holder is created and the list refreshed only when the view differs from the current
     * footer view. Passing the same view again does nothing.
     */
    public void setFooterView(@NonNull final View footerView) {
        if (mFooterViewHolder == null || footerView != mFooterViewHolder.itemView) {
            mFooterViewHolder = new RecyclerView.ViewHolder(footerView) {};
            notifyDataSetChanged();
        }
    }
}
