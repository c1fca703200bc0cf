/*
 * Subclass of ImageFullScreenFragment that inflates the fullscreen image layout, binds a
 * GestureImageView and takes its settings from four arguments. onCreate makes the fragment's own
 * notifier current, registers on it, and copies mExpandable, mImageURLsParcelable, mPosition and
 * mScaleType from the arguments before super.onCreate. After onViewCreated fires the notifier,
 * onViewChanged binds mImageView and calls init(). Nothing is written to saved state, so a
 * recreated fragment gets its values again from the arguments bundle.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alexvasilkov.gestures.views.GestureImageView;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageFullScreenFragment_
    extends ImageFullScreenFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys for the four builder setters and for injectFragmentArguments_. A renamed key
     * on only one side would leave the field at its default.
     */
    public final static String M_EXPANDABLE_ARG = "mExpandable";
    public final static String M_IMAGE_UR_LS_PARCELABLE_ARG = "mImageURLsParcelable";
    public final static String M_POSITION_ARG = "mPosition";
    public final static String M_SCALE_TYPE_ARG = "mScaleType";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap covers init_ and super.onCreate, so this instance, not another
        // fragment, receives the registration. The prior notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view exists. The cast to the caller's type is unchecked.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // fragment_image_fullscreen is inflated only if the base class returns null. It stays
            // unattached so the fragment manager can add it to the container.
            contentView_ = inflater.inflate(R.layout.fragment_image_fullscreen, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping mImageView lets the destroyed view tree be released. onViewChanged binds the
        // field again when a new view is created.
        mImageView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires after the base onViewCreated, so binding and init() come after the
        // base class's view handling.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The view with this id must be a GestureImageView, or the cast throws. init() can use
        // mImageView once it is assigned.
        mImageView = ((GestureImageView) hasViews.internalFindViewById(R.id.fragment_image_gestureImageView));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Each key is optional and checked on its own. An absent key leaves the matching field
            // at the value the base class gives it.
            if (args_.containsKey(M_EXPANDABLE_ARG)) {
                mExpandable = args_.getBoolean(M_EXPANDABLE_ARG);
            }
            if (args_.containsKey(M_IMAGE_UR_LS_PARCELABLE_ARG)) {
                mImageURLsParcelable = args_.getParcelable(M_IMAGE_UR_LS_PARCELABLE_ARG);
            }
            if (args_.containsKey(M_POSITION_ARG)) {
                mPosition = args_.getInt(M_POSITION_ARG);
            }
            if (args_.containsKey(M_SCALE_TYPE_ARG)) {
                // getSerializable returns Serializable, and the cast restores the ScaleType enum
                // stored by the builder's mScaleType.
                mScaleType = ((ImageView.ScaleType) args_.getSerializable(M_SCALE_TYPE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ImageFullScreenFragment>
    {

        @Override
        public ImageFullScreenFragment build() {
            ImageFullScreenFragment_ fragment_ = new ImageFullScreenFragment_();
            // The arguments bundle is attached before the fragment is handed out, so the reads in
            // onCreate find it.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mExpandable(boolean mExpandable) {
            args.putBoolean(M_EXPANDABLE_ARG, mExpandable);
            return this;
        }

        /**
         * Adds the parcelable to the bundle under the key that injectFragmentArguments_ checks.
         */
        public FragmentBuilder_ mImageURLsParcelable(Parcelable mImageURLsParcelable) {
            args.putParcelable(M_IMAGE_UR_LS_PARCELABLE_ARG, mImageURLsParcelable);
            return this;
        }

        /**
         * Example: builder().mPosition(0).mScaleType(ImageView.ScaleType.FIT_CENTER).build() sets
         * both fields in onCreate and leaves mExpandable and mImageURLsParcelable at their
         * defaults.
         */
        public FragmentBuilder_ mPosition(int mPosition) {
            args.putInt(M_POSITION_ARG, mPosition);
            return this;
        }

        public FragmentBuilder_ mScaleType(ImageView.ScaleType mScaleType) {
            // ScaleType is stored as a Serializable, matching the cast made when it is read back.
            args.putSerializable(M_SCALE_TYPE_ARG, mScaleType);
            return this;
        }

    }

}
