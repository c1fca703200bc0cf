/*
 * Shows one row of account data, with a title, a body text, an optional payment image and an edit
 * button, all inflated from a layout when the view is constructed. Callers fill the row through
 * the setters. setManageType and, for shipping addresses, setContentItem store what onClick later
 * needs to open the account management screen with the matching type, the remembered title as
 * headline and the content items. The payment image is fetched asynchronously through the shared
 * Volley ImageLoader and scaled down before display.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.type.AccountManageType;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AccountManageActivity_;

import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public class AccountDataItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept from the constructor because onClick builds the management screen intent from it.
     */
    private final Context mContext;

    private TextView mItemTitle;
    private TextView mItemBody;
    private Button mEditButton;
    /**
     * Decides in onClick which screen opens, so it must be set before the button is clicked;
     * switching on a null enum throws a NullPointerException.
     */
    private AccountManageType mAccountManageType;
    private List<? extends ContentItem> mContentItems;
    private ImageView mItemPayImage;
    /**
     * Copy of the text given to setItemTitle, reused as the headline of the screen that onClick
     * opens.
     */
    private String mTitle;

    public AccountDataItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public AccountDataItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public AccountDataItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    @TargetApi(21)
    public AccountDataItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * Every constructor ends here. The layout is inflated into this view before its children are
     * looked up, and this view itself handles edit button clicks.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_account_data_item, this);

        mItemTitle = (TextView) findViewById(R.id.account_data_item_title);
        mItemBody = (TextView) findViewById(R.id.account_data_item_text_body);
        mItemPayImage = (ImageView) findViewById(R.id.account_data_item_image_pay);
        mEditButton = (Button) findViewById(R.id.account_data_item_button_edit);

        mEditButton.setOnClickListener(this);
    }

    public void setButtonTitle(String buttonTitle) {
        mEditButton.setText(buttonTitle);
    }

    public void setItemTitle(String itemTitle) {
        mTitle = itemTitle;
        mItemTitle.setText(itemTitle);
    }

    public void setItemBody(String itemTitle) {
        mItemBody.setText(itemTitle);
    }

    /**
     * The listener may run at once from cache or later, and may receive a null bitmap, which is
     * skipped. The image view is made visible only when a bitmap arrives.
     */
    public void setPayImage(String url) {
        ImageLoader imageLoader = ConradApplication_.getInstance().getComponent().getImageLoader();
        imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.e("Can't download payment image", error);
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    try {
                        mItemPayImage.setVisibility(VISIBLE);
                        Bitmap bitmap = response.getBitmap();

                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        // Only the width is capped at 220 pixels, keeping the aspect ratio:
                        // 440x330 gives a factor of 1.333, so it becomes 220x165. An image that is
                        // only too tall, such as 200x400, keeps its size.
                        if (width > 220 || height > 220) {
                            double factor = (double) width / (double) height;
                            if (width > 220) {
                                width = 220;
                                height = (int) (width / factor);
                            }
                        }

                        mItemPayImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, false));
                    } catch (Exception e) {
                        Timber.e("Can't convert payment image", e);
                    }
                }
            }
        });
    }

    public void setManageType(AccountManageType accountManageType) {
        mAccountManageType = accountManageType;
    }

    /**
     * Read only for UPDATE_SHIPPING_ADDRESS, where onClick wraps the list with Parceler and passes
     * it to the screen.
     */
    public void setContentItem(List<? extends ContentItem> contentItems) {
        mContentItems = contentItems;
    }

    public Button getEditButton() {
        return mEditButton;
    }

    public TextView getItemBody() {
        return mItemBody;
    }

    @Override
    public void onClick(View v) {
        // The three update types open the screen with their own type. A shipping address update
        // opens it as SHIPPING_ADDRESS and also passes the content items. Any other type does
        // nothing.
        switch (mAccountManageType) {
            case UPDATE_BILLING_ADDRESS:
            case UPDATE_EMAIL:
            case UPDATE_PAYMENT:
                AccountManageActivity_.intent(mContext).mAccountManageType(mAccountManageType).mHeadLine(mTitle).start();
                break;
            case UPDATE_SHIPPING_ADDRESS:
                AccountManageActivity_.intent(mContext).mAccountManageType(AccountManageType.SHIPPING_ADDRESS).mHeadLine(mTitle).mCompositeItem(Parcels.wrap(mContentItems)).start();
                break;
        }
    }
}
