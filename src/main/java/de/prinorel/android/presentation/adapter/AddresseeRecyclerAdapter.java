/*
 * Shows order addressees in a RecyclerView, with each row made of a headline string and an
 * Addressee, and an optional footer row placed after them. setItemList replaces the rows and
 * setFooterView sets the footer, after which the count and view type reserve the last position for
 * the footer. AddresseeItemViewHolder fills each row. Beyond the address fields, it shows a hint
 * line and falls back to the shipping-address name line when no name can be prepared.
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

import de.prinorel.android.application.businessobject.interfaces.order.Addressee;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.AddressHelper;

import java.util.ArrayList;
import java.util.List;

public class AddresseeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the nine text views of one view_addressee row, including the hint view.
     */
    private static class AddresseeItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView mAddressSubheaderTextView;
        private final TextView mAddressSalutationTextView;
        private final TextView mAddressNameTextView;
        private final TextView mAddressCompanyNameTextView;
        private final TextView mAddressStreetTextView;
        private final TextView mAddressCityTextView;
        private final TextView mAddressCountryTextView;
        private final TextView mAddressStoreTitleTextView;
        private final TextView mAddressHintTextView;

        AddresseeItemViewHolder(@NonNull final View itemView) {
            super(itemView);
            mAddressSubheaderTextView = (TextView) itemView.findViewById(R.id.view_addressee_subheader_textView);
            mAddressSalutationTextView = (TextView) itemView.findViewById(R.id.view_addressee_salutation_textView);
            mAddressNameTextView = (TextView) itemView.findViewById(R.id.view_addressee_name_textView);
            mAddressCompanyNameTextView = (TextView) itemView.findViewById(R.id.view_addressee_company_name_textView);
            mAddressStreetTextView = (TextView) itemView.findViewById(R.id.view_addressee_street_textView);
            mAddressCityTextView = (TextView) itemView.findViewById(R.id.view_addressee_city_textView);
            mAddressCountryTextView = (TextView) itemView.findViewById(R.id.view_addressee_country_textView);
            mAddressStoreTitleTextView = (TextView) itemView.findViewById(R.id.view_addressee_store_title_textView);
            mAddressHintTextView = (TextView) itemView.findViewById(R.id.view_addressee_hint_textView);
        }

        void bindItem(@NonNull final Addressee addressee,
                      @NonNull final String headline) {

            updateTextView(mAddressSubheaderTextView, headline);

            final String name = AddressHelper.prepareName(addressee);
            // The name view is set here and may be set again in the empty-name branch below, so
            // the last call decides what it shows.
            updateTextView(mAddressNameTextView, name);

            // The prepared name is checked. If it is empty, the salutation is hidden and
            // the name row falls back to the name line of the shipping address.
            if (TextUtils.isEmpty(name)) {
                mAddressSalutationTextView.setVisibility(View.GONE);
                updateTextView(mAddressNameTextView, addressee.getNameLineOfShippingAddress());
            } else {
                updateTextView(mAddressSalutationTextView,
                        AddressHelper.prepareSalutation(addressee.getSalutation(), addressee.getAcademicTitle()));
            }

            // Example: if the first company name is empty and the second is set, the joined text
            // starts with a line separator before the second name. trim strips that separator, so
            // only the second name is displayed.
            String companyName = String.format("%s%n%s",
                    TextUtils.isEmpty(addressee.getCompanyName()) ? "" : addressee.getCompanyName(),
                    TextUtils.isEmpty(addressee.getCompanyName2()) ? "" : addressee.getCompanyName2()).trim();
            updateTextView(mAddressCompanyNameTextView, companyName);

            updateTextView(mAddressStreetTextView, AddressHelper.prepareStreet(addressee));

            updateTextView(mAddressCityTextView, AddressHelper.prepareCity(addressee));

            updateTextView(mAddressCountryTextView, AddressHelper.prepareCountry(addressee));

            updateTextView(mAddressStoreTitleTextView, addressee.getStoreTitle());
            // The hint is handled like the other fields: hidden when null or empty, shown
            // otherwise.
            updateTextView(mAddressHintTextView, addressee.getHint());
        }

        /**
         * Both branches set visibility because holders are reused. Without that, a view hidden for
         * one addressee would stay hidden for the next.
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
     * Any value other than the default view type 0 works, because getItemViewType and
     * onCreateViewHolder only compare against it.
     */
    private static final int TYPE_FOOTER = 100;

    private final List<Pair<String, ? extends Addressee>> mItems = new ArrayList<>();

    private RecyclerView.ViewHolder mFooterViewHolder;

    /**
     * A null list leaves the adapter empty. Entries are copied into the adapter's own list, so
     * later changes to the caller's list object are not seen until this is called again.
     */
    public void setItemList(@Nullable final List<Pair<String, ? extends Addressee>> addresses) {
        mItems.clear();
        if (addresses != null) {
            mItems.addAll(addresses);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // With a footer and two addressees, position 2 is the footer. Without a footer,
        // getItemCount does not include that extra position, so it is never requested.
        return (mFooterViewHolder != null && mItems.size() == position) ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {
        return (TYPE_FOOTER == viewType) ? mFooterViewHolder :
                new AddresseeItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_addressee, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        // Only addressee rows bind data, so mItems.get is never called for the footer position,
        // which would be out of range.
        if (holder instanceof AddresseeItemViewHolder) {
            ((AddresseeItemViewHolder) holder).bindItem(mItems.get(position).second, mItems.get(position).first);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer when one is set.
        return mItems.size() + (mFooterViewHolder == null ? 0 : 1);
    }

    public void setFooterView(@NonNull final View footerView) {
        // The comparison is by view identity. A different view replaces the holder and triggers a
        // full refresh.
        if (mFooterViewHolder == null || footerView != mFooterViewHolder.itemView) {
            mFooterViewHolder = new RecyclerView.ViewHolder(footerView) {};
            notifyDataSetChanged();
        }
    }
}
