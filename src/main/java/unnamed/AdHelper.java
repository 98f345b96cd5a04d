/*
 * Groups static state and helpers that several screens share. Each screen reads, resets or
 * increments the counter before it navigates. loadBanner fills a container with one banner, and
 * setLocale switches the language the resources resolve in.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Locale;

/**
 * What the screens share for ads and language: the one navigation counter that every screen
 * counts on (an interstitial is shown when it reaches 7), the banner, and the app's locale.
 */
public class AdHelper {
    /** Navigations since the last interstitial; starts at 1 so that the seventh shows one. */
    public static int interstitialCounter = 1;

    /** Requests a banner into the given container, with the banner id the splash stored. */
    public static void loadBanner(LinearLayout container, Context context) {
        String bannerId = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("fbbannerid", "");
        AdView adView = new AdView(context, bannerId, AdSize.BANNER_HEIGHT_50);
        // Clearing first means a second call replaces the banner rather than stacking another.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd();
    }

    /** Applies a locale such as "en_US" or "hi" to the context's resources and as the default. */
    public static void setLocale(Context context, String language) {
        // "en_US" splits into "en" and "US", while "hi" stays one part; any part after the second
        // is ignored.
        String[] parts = language.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only strings resolved after this call use the new locale; views already built keep their
        // text.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
