/*
 * Shows a product's title and HTML description from a parcelled ProductItem, with a share menu
 * action. init unwraps the item once the views are bound; updateUI and the share intent both read
 * that unwrapped item. Sharing opens a chooser for a plain-text send intent whose subject is the
 * title and whose text is the product's web URL.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.content.ProductItem;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.utils.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EFragment (R.layout.fragment_product_description)
@OptionsMenu (R.menu.menu_share)
public class ProductDescriptionFragment extends AbstractFragment
{
	@ViewById(R.id.fragment_product_description_textViewProductDescription)
	TextView mProductDescriptionTextView;

	@ViewById(R.id.fragment_product_description_textViewProductTitle)
	TextView mProductTitleTextView;
	private ProductItem mProductItem;

	@FragmentArg
	Parcelable mProductItemParcelable;

	@AfterViews
	void init()
	{
		// mProductItem is only set here, so updateUI and the share intent depend on this running
		// first.
		mProductItem = Parcels.unwrap(mProductItemParcelable);
		updateUI();
	}

	@OptionsItem (R.id.menu_action_share)
	void onShareAction()
	{
		// Wrapping the intent in a chooser titled with the share string lets the user pick the
		// target app each time.
		startActivity(Intent.createChooser(getDefaultShareIntent(), getResources().getText(R.string.menu_action_share)));
	}

	private void updateUI()
	{
		mProductTitleTextView.setText(mProductItem.getTitle());

		// The description is passed through StringUtils.fromHtml before it is shown, not displayed
		// as raw text.
		mProductDescriptionTextView.setText(StringUtils.fromHtml(mProductItem.getDescription()));
		// Forces a requestLayout on the title view once the texts are set
		mStateHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mProductTitleTextView.requestLayout();
			}
		});
	}

	private Intent getDefaultShareIntent()
	{
		final Intent sendIntent = new Intent(Intent.ACTION_SEND);
		// The plain-text MIME type limits the chooser to apps that accept text.
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, mProductItem.getTitle());
		sendIntent.putExtra(Intent.EXTRA_TEXT, mProductItem.getWebUrl());

		return sendIntent;
	}
}
