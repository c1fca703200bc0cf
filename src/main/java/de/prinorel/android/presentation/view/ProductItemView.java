/*
 * Shows a labelled product detail row. The title comes from a custom XML attribute and the content
 * text is set in code through setContent. Every constructor requires an AttributeSet; there is
 * none for creating the view without attributes.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

public class ProductItemView extends RelativeLayout {

	private TextView mTextViewContent;

	public ProductItemView(Context pContext, AttributeSet pAttrs) {
		this(pContext, pAttrs, 0);
	}

	/**
	 * Inflating and reading attributes here ensures mTextViewContent exists before setContent can
	 * be called.
	 */
	public ProductItemView(Context pContext, AttributeSet pAttrs, int pDefStyle) {
		super(pContext, pAttrs, pDefStyle);

		init(pAttrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ProductItemView(Context pContext, AttributeSet pAttrs,
			int pDefStyleAttr, int pDefStyleRes) {
		super(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);

		init(pAttrs);
	}

	public void setContent(String pContent) {
		mTextViewContent.setText(pContent);
	}

	private void init(AttributeSet pAttrs) {
		LayoutInflater lLayoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lLayoutInflater.inflate(R.layout.view_product_item, this);

		final TextView lTextViewTitle = (TextView) findViewById(R.id.view_product_item_textViewTitle);
		mTextViewContent = (TextView) findViewById(R.id.view_product_item_textViewContent);

		TypedArray lStyledAttributes = getContext()
				.obtainStyledAttributes(pAttrs,
						R.styleable.ProductItemView, 0, 0);
		// Index 0 is the first attribute of the ProductItemView styleable. The string is read
		// before recycle hands the array back for reuse. A missing attribute yields null, which
		// leaves the title empty.
		String lTitle = lStyledAttributes.getString(0);
		lStyledAttributes.recycle();

		lTextViewTitle.setText(lTitle);
	}
}
