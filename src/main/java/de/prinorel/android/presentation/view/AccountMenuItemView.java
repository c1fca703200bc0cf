/*
 * Shows one account menu entry with a title, an optional lock icon and a counter badge, all
 * inflated and looked up once in init. setLock and setNumberRecycler change visibility, padding
 * and badge text independently, so after construction they can be called in any order.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;

public class AccountMenuItemView extends LinearLayout {

    /**
     * Counts above this show a fixed string resource instead of the number: 99 shows "99", while
     * 100 shows that string.
     */
    private static final int MAX_WISH_LIST_COUNTER = 99;

    private ImageView mLockItem;
    private TextView mItemTitle;
    private LinearLayout mRecycler;
    private TextView mRecyclerNumber;

    public AccountMenuItemView(Context context) {
        super(context);
        init();
    }

    public AccountMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountMenuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public AccountMenuItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_account_menu_item, this);

        mLockItem = (ImageView) findViewById(R.id.item_lock);
        mRecycler = (LinearLayout) findViewById(R.id.recycler);
        mItemTitle = (TextView) findViewById(R.id.account_data_item_title);
        mRecyclerNumber = (TextView) findViewById(R.id.recycler_number);
    }

    /**
     * When the item is locked, the icon takes the left space, so the title gets no left padding;
     * otherwise it gets indent_sm. Right padding is always indent_m, and top and bottom are set to
     * 0, which replaces any padding from the layout.
     */
    public void setLock(boolean isLock) {
        mLockItem.setVisibility(isLock ? VISIBLE : GONE);
        mItemTitle.setPadding((isLock ? 0 : ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.indent_sm))
                , 0, ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.indent_m), 0);
    }


    public void setItemTitle(String itemTitle) {
        mItemTitle.setText(itemTitle);
    }

    public void setNumberRecycler(int numberRecycler) {
        // Zero hides the badge with INVISIBLE rather than GONE, so the badge still keeps its space
        // in the row.
        if (numberRecycler == 0) {
            mRecycler.setVisibility(INVISIBLE);
        } else {
            mRecycler.setVisibility(VISIBLE);
            if (numberRecycler > MAX_WISH_LIST_COUNTER) {
                mRecyclerNumber.setText(R.string.max_wish_list_counter);
            } else {
                mRecyclerNumber.setText(String.valueOf(numberRecycler));
            }
        }
    }
}
