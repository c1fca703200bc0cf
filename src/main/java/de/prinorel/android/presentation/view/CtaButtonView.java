/*
 * Shows a single call-to-action button whose label, optional background color and target URL come
 * from a CtaButtonItem. A click passes the stored URL to a UrlMappingManager. The manager must be
 * set through setUrlMappingManager before the first click that has a URL.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import de.prinorel.android.application.businessobject.interfaces.content.CtaButtonItem;
import de.prinorel.android.application.businessobject.type.StyleType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.manager.UrlMappingManager;

public class CtaButtonView extends FrameLayout implements View.OnClickListener {


	private String mUrl;

	private AppCompatButton mCtaButton;

	private UrlMappingManager mUrlMappingManager;

	public CtaButtonView(final Context context) {

		super(context);
		init(context);
	}

	public CtaButtonView(final Context context, final AttributeSet attrs) {

		super(context, attrs);
		init(context);
	}

	public CtaButtonView(final Context context, final AttributeSet attrs, final int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		init(context);
	}

	public void setCtaButtonItem(final CtaButtonItem ctaButtonItem) {

		mCtaButton.setText(ctaButtonItem.getLabel());
		final StyleType styleType = ctaButtonItem.getStyle();

		if (null != styleType) {
			// The style color string goes through Color.parseColor, which throws
			// IllegalArgumentException for text it cannot parse.
			mCtaButton.setBackgroundColor(Color.parseColor(styleType.getColor()));
		}

		// The URL is kept for later clicks and replaced on every call.
		mUrl = ctaButtonItem.getUrl();
	}

	private void init(final Context context) {

		LayoutInflater.from(context).inflate(R.layout.view_ctabutton, this);
		mCtaButton = (AppCompatButton) findViewById(R.id.view_cta_button);
		mCtaButton.setOnClickListener(this);
	}

	@Override
	public void onClick(final View view) {

		// Only the inner button's id is handled, since this view registers itself as the listener
		// for that button alone.
		switch (view.getId()) {
			case R.id.view_cta_button:
				// A null or empty URL makes the click do nothing.
				if (!TextUtils.isEmpty(mUrl)) {
					mUrlMappingManager.handleUrl(mUrl, null, false);
				}
				break;
		}
	}

	public void setUrlMappingManager(UrlMappingManager urlMappingManager) {

		mUrlMappingManager = urlMappingManager;
	}
}
