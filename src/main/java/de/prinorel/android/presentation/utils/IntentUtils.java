/*
 * Builds a share chooser for a product link. It asks the PackageManager for every activity that
 * accepts plain-text ACTION_SEND. For each one whose package name contains a known key, it makes
 * an explicit intent whose text is the link plus a country-specific tracking suffix, filled with
 * that app's key, the country code and b2b or b2c. These intents go into the chooser as initial
 * entries, next to the generic share intent that carries the untagged link.
 */
package de.prinorel.android.presentation.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import de.prinorel.android.data.type.CountryType;
import de.prinorel.android.presentation.R;

import java.util.ArrayList;
import java.util.List;

public final class IntentUtils {

    private final static String TEXT_TYPE = "text/plain";

    /**
     * These are matched as substrings of package names and never put into the link. For these two
     * apps the tag uses GOOGLE_PLUS_TEXT and EMAIL_TEXT instead.
     */
    private static final String GOOGLE_PLUS_KEY = "android.apps.plus";
    private static final String EMAIL_KEY = "android.gm";

    private static final String GOOGLE_PLUS_TEXT = "googleplus";
    private static final String FACEBOOK = "facebook";
    private static final String TWITTER = "twitter";
    private static final String PINTEREST = "pinterest";
    private static final String WHATSAPP = "whatsapp";
    private static final String EMAIL_TEXT = "email";
    /**
     * Austrian suffix: %1$s is the app key and %2$s the country code, written directly before
     * "ms". The third argument passed to String.format is ignored here, so b2b/b2c never appears
     * in Austrian links.
     */
    private final static String AT_TAG_TO_SHARE_LINK =
            "?WT.mc_id=social:%1$s:%2$sms:product";

    /**
     * German suffix: the app key %1$s appears twice, in utm_campaign and inside WT.mc_id after
     * %2$s (country code) and %3$s (b2b or b2c). For Facebook and a commercial customer this gives
     * utm_campaign=facebook and WT.mc_id=sm_, then the country code, then _b2b_facebook_appicon_
     * and the fixed ending.
     */
    private final static String DE_TAG_TO_SHARE_LINK = "?insert=SM&hk=SMA&"
            + "utm_source=socialmedia&utm_medium=appicon&utm_content"
            + "=appicon&utm_campaign=%1$s&WT.mc_id=sm_%2$s_%3$s_%1$s_appicon_20170214";

    /**
     * Picked by isCommercialCustomer: b2b when true, b2c otherwise.
     */
    private final static String B2C = "b2c";
    private final static String B2B = "b2b";

    /**
     * Builds a chooser whose top entries target specific apps with a tagged link. Apps matching no
     * key still appear through the plain base intent, which carries the untagged link.
     */
    public static Intent createIntentForUrl(@NonNull String pUrl, Context pContext,
                                            CountryType countryType, boolean isCommercialCustomer) {
        Intent chooserIntent;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(TEXT_TYPE);
        intent.putExtra(Intent.EXTRA_TEXT, pUrl);

        // Used only to query matching activities, so it carries no text.
        Intent mSubIntent = new Intent(Intent.ACTION_SEND);
        mSubIntent.setType(TEXT_TYPE);

        PackageManager packageManager = pContext.getPackageManager();

        // Flags 0 keep matching activities even outside the default category. If none match, the
        // chooser shows only what the base intent resolves to.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(mSubIntent, 0);
        List<Intent> targetShareIntents = new ArrayList<>();
        // pUrl becomes part of the format pattern, so any '%' in it is doubled to stay literal.
        // For countries other than Germany or Austria the suffix is empty and the link is left
        // unchanged.
        String taggingToShareLink = pUrl.replace("%", "%%") + obtainTaggingToShareLink(countryType);
        // Branches are tried in order and the first substring match wins, so a package that
        // contains two keys gets the tag of the earlier one. Each match builds an explicit intent
        // aimed at that exact activity.
        for (ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            CharSequence className = resolveInfo.loadLabel(packageManager);
            int iconResId = resolveInfo.icon;
            if (packageName.contains(GOOGLE_PLUS_KEY)) {
                Intent newIntent = new Intent();
                newIntent.setPackage(packageName);
                newIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                newIntent.setType(TEXT_TYPE);
                newIntent.setAction(Intent.ACTION_SEND);
                // When the suffix is empty, formatting only turns the doubled %% back into %,
                // which gives the original link.
                newIntent.putExtra(Intent.EXTRA_TEXT, String.format(
                        taggingToShareLink,
                        GOOGLE_PLUS_TEXT, countryType.getCountryCode(), isCommercialCustomer ? B2B : B2C));
                targetShareIntents.add(newIntent);
            } else if (packageName.contains(FACEBOOK)) {
                Intent newIntent = new Intent();
                newIntent.setPackage(packageName);
                newIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                newIntent.setType(TEXT_TYPE);
                newIntent.setAction(Intent.ACTION_SEND);
                newIntent.putExtra(Intent.EXTRA_TEXT, String.format(
                        taggingToShareLink,
                        FACEBOOK, countryType.getCountryCode(), isCommercialCustomer ? B2B : B2C));
                targetShareIntents.add(newIntent);
            } else if (packageName.contains(TWITTER)) {
                Intent newIntent = new Intent();
                newIntent.setPackage(packageName);
                newIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                newIntent.setType(TEXT_TYPE);
                newIntent.setAction(Intent.ACTION_SEND);
                newIntent.putExtra(Intent.EXTRA_TEXT, String.format(
                        taggingToShareLink,
                        TWITTER, countryType.getCountryCode(), isCommercialCustomer ? B2B : B2C));
                targetShareIntents.add(newIntent);
            } else if (packageName.contains(PINTEREST)) {
                Intent newIntent = new Intent();
                newIntent.setPackage(packageName);
                newIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                newIntent.setType(TEXT_TYPE);
                newIntent.setAction(Intent.ACTION_SEND);
                newIntent.putExtra(Intent.EXTRA_TEXT, String.format(
                        taggingToShareLink,
                        PINTEREST, countryType.getCountryCode(), isCommercialCustomer ? B2B : B2C));
                // Only the Pinterest branch wraps its intent in a LabeledIntent, carrying the
                // label and icon resource taken from ResolveInfo.
                LabeledIntent labeledIntent = new LabeledIntent(newIntent, packageName, className, iconResId);
                targetShareIntents.add(labeledIntent);
            } else if (packageName.contains(WHATSAPP)) {
                Intent newIntent = new Intent();
                newIntent.setPackage(packageName);
                newIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                newIntent.setType(TEXT_TYPE);
                newIntent.setAction(Intent.ACTION_SEND);
                newIntent.putExtra(Intent.EXTRA_TEXT, String.format(
                        taggingToShareLink,
                        WHATSAPP, countryType.getCountryCode(), isCommercialCustomer ? B2B : B2C));
                targetShareIntents.add(newIntent);
            } else if (packageName.contains(EMAIL_KEY)) {
                Intent newIntent = new Intent();
                newIntent.setPackage(packageName);
                newIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                newIntent.setType(TEXT_TYPE);
                newIntent.setAction(Intent.ACTION_SEND);
                newIntent.putExtra(Intent.EXTRA_TEXT, String.format(
                        taggingToShareLink,
                        EMAIL_TEXT, countryType.getCountryCode(), isCommercialCustomer ? B2B : B2C));
                targetShareIntents.add(newIntent);
            }
        }
        // The chooser title comes from the share menu string resource.
        CharSequence shareChooserTitle = pContext.getResources().getText(R.string.menu_action_share);

        chooserIntent = Intent.createChooser(intent, shareChooserTitle);
        // EXTRA_INITIAL_INTENTS needs a Parcelable array, and these entries are listed ahead of
        // the targets resolved for the base intent.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
        return chooserIntent;
    }

    /**
     * A null countryType makes this switch throw NullPointerException, so callers must pass a
     * country.
     */
    private static String obtainTaggingToShareLink(@NonNull CountryType countryType) {
        switch (countryType) {
            case GERMANY:
                return DE_TAG_TO_SHARE_LINK;
            case AUSTRIA:
                return AT_TAG_TO_SHARE_LINK;
            default:
                return "";
        }
    }

    private IntentUtils() {
    }
}
