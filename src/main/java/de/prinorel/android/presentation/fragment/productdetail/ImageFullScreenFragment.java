/*
 * Shows one image from a parcelled URL list in a gesture-enabled view, loaded with Picasso and
 * sized to the display. init applies the scale type argument or adopts the layout's, then sets
 * zoom limits according to mExpandable. It then picks the URL at mPosition and loads it, with the
 * placeholder drawable shown both while loading and on failure. Rotation gestures are turned off
 * in both zoom modes.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.squareup.picasso.Picasso;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.utils.image.ImageUtils;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EFragment (R.layout.fragment_image_fullscreen)
public class ImageFullScreenFragment extends AbstractFragment
{
	@FragmentArg
	boolean mExpandable;

	@ViewById(R.id.fragment_image_gestureImageView)
	GestureImageView mImageView;

	@FragmentArg
	Parcelable mImageURLsParcelable;

	@FragmentArg
	int mPosition;

	@FragmentArg
	ImageView.ScaleType mScaleType;

	// Zoom limits used when mExpandable is set: OVERZOOM is 6, so MAX_ZOOM works out to 8. The NO_
	// values are both 1.
	private static final float OVERZOOM = 6.0f;
	private static final float MAX_ZOOM = OVERZOOM + 2.0f;
	private static final float NO_ZOOM = 1.0f;
	private static final float NO_OVERZOOM = NO_ZOOM;

	@AfterInject
	void inject()
	{
		getFragmentComponent().inject(this);
	}

	@AfterViews
	void init()
	{
		if(mScaleType == null)
		{
			mScaleType = mImageView.getScaleType();
		}
		else
		{
			mImageView.setScaleType(mScaleType);
		}

		if(mExpandable)
		{
			mImageView.getController()
					.getSettings()
					.setMaxZoom(MAX_ZOOM)
					.setOverzoomFactor(OVERZOOM)
					.setRotationEnabled(false);

		}
		else
		{
			// A maximum zoom and overzoom factor of 1 keep the image at its fitted scale, so pinch
			// gestures cannot enlarge it.
			mImageView.getController()
					.getSettings()
					.setMaxZoom(NO_ZOOM)
					.setOverzoomFactor(NO_OVERZOOM)
					.setRotationEnabled(false);
		}

		final List<String> imageURLs = Parcels.unwrap(mImageURLsParcelable);
		Picasso.with(getContext())
				.load(setImageSizeOnImageURL(imageURLs.get(mPosition)))
				.placeholder(R.drawable.placeholder_big)
				.error(R.drawable.placeholder_big)
				.into(mImageView);
	}

	// Always requests the full display size in pixels; unlike the gallery fragment, no enclosing
	// view is measured.
	private String setImageSizeOnImageURL(String imageURL)
	{
		final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		return ImageUtils.setImageSizeOnImageURL(imageURL, dm.widthPixels, dm.heightPixels);
	}
}
