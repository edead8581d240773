/*
 * Requests an interstitial ad with the unit id from string resources, handing the outcome to an
 * InterstitialLoadListener; the shared field is read when a level ends.
 */
package app.game;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import ads.InterstitialLoadListener;
import style_7.guesswords_7.R;

public abstract class InterstitialLoader {
    public static InterstitialAd interstitialAd;

    public static void loadAd(Context context)
    {
        // Cleared first, so no earlier ad stays available while this request runs.
        interstitialAd = null;
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context);
        interstitialAdLoader.setAdLoadListener(new InterstitialLoadListener(context));
        interstitialAdLoader.loadAd(new AdRequestConfiguration.Builder(context.getString(R.string.yandex_interstitial_id)).build());
    }
}
