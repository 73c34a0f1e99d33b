package net.valralor.mornify.pro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import net.valralor.mornify.R;
import net.valralor.mornify.WWSAplication;
import net.valralor.mornify.logger.MornifyLogger;
import net.valralor.mornify.ui.SendFeedbackActivity;

/**
 * The screens' door to Pro and to the app's outside pages. isPro and the paywall are the app's own
 * (ProCapabilitiesHelper, ActivateProActivity). prepare, recordInteraction, openAdsConsent and
 * shouldShowAds belong to an ads service that the app does not have: a plain stand-in that shows
 * no ads.
 */
public final class ProUtils {

    private ProUtils() {
    }

    public static boolean isPro() {
        return ProCapabilitiesHelper.isPro();
    }

    public static void openPaywall(Activity activity, String source) {
        ActivateProActivity.Companion.open(activity);
    }

    public static void prepare(Activity activity) {
    }

    public static void recordInteraction() {
    }

    public static void openAdsConsent(Activity activity) {
    }

    public static boolean shouldShowAds() {
        return false;
    }

    public static void openCustomerSupport(Activity activity) {
        SendFeedbackActivity.Companion.open(activity);
    }

    public static void openPrivacy(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }

    public static void openTerms(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_of_use_url))));
    }

    /** Opens the app's store page; the fragment manager's host is not needed for that. */
    public static void rateApp(FragmentManager fragmentManager) {
        Context context = WWSAplication.getContext();
        open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text, activity.getPackageName()));
        open(activity, Intent.createChooser(send, null));
    }

    private static void open(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MornifyLogger.e("ProUtils", "No app opens " + intent, e);
        }
    }
}
