package de.prinorel.android.presentation.utils.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.form.RadioGroupFieldView;

import java.util.Date;

import timber.log.Timber;

/**
 * The app's simple alert dialogs. The context must be an activity with an AppCompat theme.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Shows a message with an OK button; the title is left out when null.
     */
    public static void showInfoDialog(@Nullable String title, @Nullable String message, @NonNull Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * Tells the user that this app version is no longer served and offers the store page of the
     * app.
     */
    public static void showUpdateDialog(@Nullable String message, @NonNull final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_update_title)
                .setMessage(TextUtils.isEmpty(message) ? context.getString(R.string.dialog_update_message) : message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_update_positive_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStorePage(context);
                    }
                })
                .setNegativeButton(R.string.text_update_dialog_negative_button, null)
                .show();
    }

    /**
     * Announces the date from which the app is switched off in favour of the web shop.
     */
    public static void appSwitchOffDialog(@NonNull Context context, @NonNull Long shutdownDate) {
        final String date = android.text.format.DateFormat.getDateFormat(context).format(new Date(shutdownDate));
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_app_switch_off_title)
                .setMessage(context.getString(R.string.dialog_app_switch_off_message, date))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Informs about the partner service for installation help.
     */
    public static void showMilaDialog(@NonNull Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_mila_title)
                .setMessage(R.string.dialog_mila_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Asks before a shipping address is deleted; yes passes the address code to the listener.
     */
    public static void showDeleteShippingAddressDialog(@Nullable final RadioGroupFieldView.OnButtonsClickListener listener,
                                                       @NonNull final ResourceOptions option, @NonNull Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_delete_shipping_address_message)
                .setPositiveButton(R.string.text_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDeleteShippingAddress(option.getValue());
                        }
                    }
                })
                .setNegativeButton(R.string.text_no, null)
                .show();
    }

    private static void openStorePage(@NonNull Context context) {
        final String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException e2) {
                Timber.w(e2, "No app can open the store page");
            }
        }
    }
}
