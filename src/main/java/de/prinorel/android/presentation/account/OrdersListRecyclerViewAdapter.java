/*
 * Shows order summaries in a RecyclerView, one row per OrderHead. The adapter keeps its own copy
 * of the orders; addData, addItem and removeItem change that copy and then notify the
 * RecyclerView, which calls onCreateViewHolder and onBindViewHolder. Each bind passes the order at
 * that position to OrderViewHolder.setData, which fills the date, number, status and total-price
 * views.
 */
package de.prinorel.android.presentation.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.account.OrderHead;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.LocalizedOrdersUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrdersListRecyclerViewAdapter extends RecyclerView.Adapter<OrdersListRecyclerViewAdapter.OrderViewHolder>
{
	private final List<OrderHead> mModels;
	@NonNull
	private final LayoutInflater mInflater;
	private View mItemView;

	public OrdersListRecyclerViewAdapter(@NonNull Context context, List<? extends OrderHead> models)
	{
		// Copies the caller's list, so later changes to that list do not reach the adapter; a null
		// list throws here.
		mModels = new ArrayList<>(models);
		mInflater = LayoutInflater.from(context);
		mItemView = null;
	}

	@Override
	public OrderViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
	{
		// Only the most recently inflated row is kept in mItemView; each new holder overwrites it.
		mItemView = mInflater.inflate(R.layout.view_row_item_orders_list, parent, false);
		return new OrderViewHolder(mItemView);
	}

	@Override
	public void onBindViewHolder(final OrderViewHolder holder, final int position)
	{
		holder.setData(getItem(position));
	}

	@Override
	public int getItemViewType(final int position)
	{
		// Returning the position gives every row its own view type. A recycled holder is therefore
		// reused only for the same position, and any other position gets a newly inflated row.
		return position;
	}

	@Override
	public int getItemCount()
	{
		return mModels.size();
	}

	public OrderHead getItem(final int position)
	{
		return mModels.get(position);
	}

	public List<OrderHead> getModels()
	{
		// Returns the internal list itself, so changing it directly skips the notify calls made
		// below.
		return mModels;
	}

	public final void addData(final List<OrderHead> data)
	{
		mModels.addAll(data);
		// A whole-list refresh is signalled even though rows are only appended.
		this.notifyDataSetChanged();
	}

	public OrderHead removeItem(int position)
	{
		// An invalid position throws IndexOutOfBoundsException from the list before any
		// notification is sent.
		final OrderHead model = mModels.remove(position);
		notifyItemRemoved(position);
		return model;
	}

	public void addItem(int position, OrderHead model)
	{
		mModels.add(position, model);
		notifyItemInserted(position);
	}

	class OrderViewHolder extends RecyclerView.ViewHolder
	{
		private TextView mDate, mOrderNumber, mOrderStatus, mPrice;

		OrderViewHolder(final View itemView)
		{
			super(itemView);
		}

		@SuppressLint("SetTextI18n")
		public void setData(final OrderHead data)
		{
			// The views are looked up again on every bind rather than once in the constructor.
			mDate = (TextView) itemView.findViewById(R.id.order_item_date);
			mOrderNumber = (TextView) itemView.findViewById(R.id.order_item_order_number);
			mOrderStatus = (TextView) itemView.findViewById(R.id.order_item_order_status);
			mPrice = (TextView) itemView.findViewById(R.id.order_item_price);

			// Country code "nl" picks the Dutch-formatted date; every other country gets
			// getFullDate.
			if (ConradApplication.getCountry().getCountryCode().equals("nl"))
			{
				mDate.setText(data.getFullDateNederlands());
			}
			else
			{
				mDate.setText(data.getFullDate());
			}
			mOrderNumber.setText(ConradApplication.getAppContext().getResources().getString(R.string.order_number) + data.getOrderId());
			String orderStatus = ConradApplication.getAppContext().getResources().getString(R.string.order_status);
			// With no status only the label is shown; otherwise the localized status name is
			// appended to it.
			if (data.getOrderStatus() == null)
			{
				mOrderStatus.setText(orderStatus);
			}
			else
			{
				mOrderStatus.setText(orderStatus + LocalizedOrdersUtils.getNameLocalized(data.getOrderStatus().getName(), ConradApplication.getAppContext()));
			}
			// Only the first ORDER_TOTAL price is shown, with two decimals in German format:
			// 1234.5 becomes "1234,50" followed by the euro sign. If there is no such price, the
			// price view is left empty.
			mPrice.setText("");
			for (final Price price : data.getPrices())
			{
				if (price.getType() == PriceType.ORDER_TOTAL)
				{
					mPrice.setText(String.format(Locale.GERMANY, "%.2f", price.getAmount()) + ConradApplication.getAppContext().getResources().getString(R.string.euro_sign));
					break;
				}
			}
		}
	}
}
