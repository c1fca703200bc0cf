/*
 * Shows an error screen built from a parcelable app error passed in the arguments. Before
 * super.onCreate, onCreate registers the fragment with its own OnViewChangedNotifier and reads
 * mParcelableAppError. After the view exists, onViewChanged binds the image and five text views
 * from fragment_error and then calls init, so init finds them set.
 * builder().mParcelableAppError(...) puts the error under the key that onCreate reads.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ErrorFragment_
    extends ErrorFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_PARCELABLE_APP_ERROR_ARG = "mParcelableAppError";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored after super.onCreate, so only the
        // registration in init_ goes into this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView; binding then would leave every field
        // null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the base onCreateView gave no view; attachToRoot is false since
            // the fragment manager attaches it.
            contentView_ = inflater.inflate(R.layout.fragment_error, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All six view fields are cleared with the root, so the fragment does not keep the
        // destroyed view tree alive.
        contentView_ = null;
        mImageViewError = null;
        mTextViewDescription = null;
        mTextViewTitle = null;
        mTextViewPhone = null;
        mTextViewMail = null;
        mTextViewTryAgain = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged after the base onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mImageViewError = ((ImageView) hasViews.internalFindViewById(R.id.fragment_error_image_view));
        mTextViewDescription = ((TextView) hasViews.internalFindViewById(R.id.fragment_error_text_view_description));
        mTextViewTitle = ((TextView) hasViews.internalFindViewById(R.id.fragment_error_text_view_title));
        mTextViewPhone = ((TextView) hasViews.internalFindViewById(R.id.fragment_error_text_view_phone));
        mTextViewMail = ((TextView) hasViews.internalFindViewById(R.id.fragment_error_text_view_mail));
        mTextViewTryAgain = ((TextView) hasViews.internalFindViewById(R.id.fragment_error_text_view_try_again));
        // Any id missing from the layout leaves its field null when init runs.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without arguments, or without the key, mParcelableAppError keeps its prior value.
            if (args_.containsKey(M_PARCELABLE_APP_ERROR_ARG)) {
                mParcelableAppError = args_.getParcelable(M_PARCELABLE_APP_ERROR_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ErrorFragment>
    {

        @Override
        public ErrorFragment build() {
            ErrorFragment_ fragment_ = new ErrorFragment_();
            // The builder's Bundle becomes the fragment's arguments, which are read again in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mParcelableAppError(Parcelable mParcelableAppError) {
            args.putParcelable(M_PARCELABLE_APP_ERROR_ARG, mParcelableAppError);
            return this;
        }

    }

}
