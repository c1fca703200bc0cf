/*
 * Shows one image from a parcelled list of URLs in a Volley NetworkImageView and, when mExpandable
 * is set, opens a full-screen image activity on tap. The fields are filled from fragment arguments
 * and view binding, and dependencies are injected right after injection. Once views are bound,
 * init unwraps the list, takes the entry at mPosition, and sizes the URL to the enclosing gallery
 * view (or the screen). It then loads the image through the application's shared image loader,
 * with a placeholder shown while loading and on error.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.ImageActivity_;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.utils.image.ImageUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.ImageGalleryView;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EFragment (R.layout.fragment_image)
public class ImageFragment extends AbstractFragment
{
	@FragmentArg
	boolean mExpandable;

	@ViewById(R.id.fragment_image_networkImageView)
	NetworkImageView mImageView;

	@FragmentArg
	Parcelable mImageURLsParcelable;

	@FragmentArg
	int mPosition;

	@FragmentArg
	ImageView.ScaleType mScaleType;

	@AfterInject
	void inject()
	{
		getFragmentComponent().inject(this);
	}

	@AfterViews
	void init()
	{
		// With no scale type argument the fragment adopts the one from the layout; otherwise the
		// argument overrides the layout.
		if(mScaleType == null)
		{
			mScaleType = mImageView.getScaleType();
		}
		else
		{
			mImageView.setScaleType(mScaleType);
		}

		// mPosition must be a valid index into the unwrapped list, since List.get throws for an
		// out-of-range index.
		final List<String> imageURLs = Parcels.unwrap(mImageURLsParcelable);
		mImageView.setDefaultImageResId(R.drawable.placeholder_big);
		mImageView.setErrorImageResId(R.drawable.placeholder_big);
		mImageView.setImageUrl(setImageSizeOnImageURL(imageURLs.get(mPosition)), ConradApplication_.getInstance()
				.getComponent()
				.getImageLoader());

		if(mExpandable)
		{
			mImageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					// Passes the same parcelled list and position, so the full-screen activity
					// opens on the image that was tapped.
					ImageActivity_.intent(ImageFragment.this).mImageURLsParcelable(mImageURLsParcelable)
							.mPosition(mPosition).start();
				}
			});
		}

	}

	private String setImageSizeOnImageURL(String imageURL)
	{
		// Searches the whole view hierarchy from the root for an ImageGalleryView; if there is
		// none, the URL is returned unchanged.
		final View image = ViewUtils.findViewByClass(getView().getRootView(), ImageGalleryView.class);
		if(image != null)
		{
			final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
			int width = image.getWidth();
			// Before layout a view reports zero size, so each dimension falls back to the display
			// separately; for example, a gallery 0 px wide on a 1080 px wide screen requests width
			// 1080.
			if(width <= 0)
			{
				width = dm.widthPixels;
			}

			int height = image.getHeight();
			if(height <= 0)
			{
				height = dm.heightPixels;
			}
			imageURL = ImageUtils.setImageSizeOnImageURL(imageURL, width, height);
		}
		return imageURL;
	}
}
