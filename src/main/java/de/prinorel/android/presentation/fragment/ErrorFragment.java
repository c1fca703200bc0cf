/*
 * Shows a single error screen whose title and icon depend on the concrete type of the AppError
 * passed in as a Parcels-wrapped fragment argument. After the views are bound, init unwraps the
 * error and builds the message with ErrorTextHandler. It then hands title, message and icon to
 * setContent. The phone and mail text views always become tap targets that open a dialer or an
 * e-mail composer with their own displayed text. Only a no-connection error reveals the try-again
 * view, and a tap on it goes to the host through the Callback interface.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.listener.OnRetryNetworkActionListener;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.process.error.LocationProcessError;
import de.prinorel.android.process.utils.AndroidUtils;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.error.NoConnectionTransportError;
import de.prinorel.android.transport.error.ServerDataError;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

/**
 * This fragment is responsible for displaying different errors.
 */
@EFragment(R.layout.fragment_error)
public class ErrorFragment extends AbstractFragmentWithCallback<ErrorFragment.Callback> implements View.OnClickListener {

    /**
     * Position of the general-error text in the exceptions_presentation string array, used when
     * the generated message is null; the array needs at least three entries.
     */
    private static final int EXCEPTIONS_PRESENTATION_GENERAL_ERROR_INDEX = 2;

    @ViewById(R.id.fragment_error_image_view)
    ImageView mImageViewError;

    @ViewById(R.id.fragment_error_text_view_description)
    TextView mTextViewDescription;

    @ViewById(R.id.fragment_error_text_view_title)
    TextView mTextViewTitle;

    @ViewById(R.id.fragment_error_text_view_phone)
    TextView mTextViewPhone;

    @ViewById(R.id.fragment_error_text_view_mail)
    TextView mTextViewMail;

    @ViewById(R.id.fragment_error_text_view_try_again)
    TextView mTextViewTryAgain;

    /**
     * Must hold a Parcels-wrapped AppError, because init unwraps it with Parcels.unwrap.
     */
    @FragmentArg
    Parcelable mParcelableAppError;

    @AfterViews
    void init() {
        AppError appError = Parcels.unwrap(mParcelableAppError);
        String mErrorMessage = ErrorTextHandler.generateErrorMessage(getContext(), appError);
        mTextViewPhone.setOnClickListener(this);
        mTextViewMail.setOnClickListener(this);
        // Only the no-connection case shows and wires the try-again view. A null unwrapped error
        // fails every instanceof test and gets the general title and triangle icon.
        if (appError instanceof NoConnectionTransportError) {
            setContent(getString(R.string.error_network_title), mErrorMessage, R.drawable.ic_error_triangle);
            ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewTryAgain);
            mTextViewTryAgain.setOnClickListener(this);
        } else if (appError instanceof LocationProcessError) {
            setContent(getString(R.string.error_location_title), mErrorMessage, R.drawable.ic_error_pin);
        } else if (appError instanceof ServerDataError) {
            setContent(getString(R.string.error_server_title), mErrorMessage, R.drawable.ic_error_pentagon);
        } else {
            setContent(getString(R.string.error_general_title), mErrorMessage, R.drawable.ic_error_triangle);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        // One listener serves all three text views, so the view id picks the action; any other id
        // is ignored.
        switch (v.getId()) {
            case R.id.fragment_error_text_view_try_again:
                mCallback.onRetryNetworkAction();
                break;
            case R.id.fragment_error_text_view_phone:
                AndroidUtils.startDialActivity(getActivity(), mTextViewPhone.getText().toString());
                break;
            case R.id.fragment_error_text_view_mail:
                // When the version name is non-empty it is appended under three blank lines, e.g.
                // "2.0" turns the body into body + "\n\n\nApp-Version:\n2.0".
                String version = AndroidUtils.getAppVersionName(getActivity());
                if (!TextUtils.isEmpty(version)) {
                    version = "\n\n\nApp-Version:\n" + version;
                }
                AndroidUtils.startEmailActivity(getActivity(), mTextViewMail.getText().toString(), getString(R.string.text_error_mail_subject),
                        getString(R.string.text_error_mail_body) + version);
                break;
            default:
                break;
        }
    }

    /**
     * Gives the base class the interface the host must implement so that mCallback can be used in
     * onClick.
     */
    @Override
    @NonNull
    protected Class<Callback> getCallbackType() {
        return Callback.class;
    }

    private void setContent(@Nullable String title, @Nullable String description, @DrawableRes Integer imageDrawable) {
        // From Lollipop on, the drawable is resolved with the activity theme; older versions use
        // the theme-less overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImageViewError.setImageDrawable(getResources().getDrawable(imageDrawable, getActivity().getTheme()));
        } else {
            //noinspection deprecation
            mImageViewError.setImageDrawable(getResources().getDrawable(imageDrawable));
        }
        mTextViewTitle.setText(title);
        // A null message falls back to the general-error entry of the string array, so the
        // description is never left blank by setText(null).
        if (description == null) {
            mTextViewDescription.setText(getResources().getStringArray(R.array.exceptions_presentation)[EXCEPTIONS_PRESENTATION_GENERAL_ERROR_INDEX]);
        } else {
            mTextViewDescription.setText(description);
        }
    }

    /**
     * Host contract; it adds nothing to OnRetryNetworkActionListener, whose onRetryNetworkAction
     * runs when try-again is tapped.
     */
    public interface Callback extends OnRetryNetworkActionListener {
    }

}
