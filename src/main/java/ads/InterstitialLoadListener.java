/*
 * Receives interstitial load results and ad events. A loaded ad is stored in InterstitialLoader's
 * static field and gets this object as its event listener, so that ad's dismissal starts the next
 * load with the same context.
 */
package ads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import app.game.InterstitialLoader;

/**
 * Keeps a loaded interstitial for the game to show; once it is closed, loads the next one.
 */
public final class InterstitialLoadListener implements InterstitialAdLoadListener, InterstitialAdEventListener
{
    public final Context context;

    public InterstitialLoadListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd)
    {
        // Without this registration, onAdDismissed would never run and no further ad would be
        // requested.
        interstitialAd.setAdEventListener(this);
        InterstitialLoader.interstitialAd = interstitialAd;
    }

    /**
     * A failure stores nothing and requests no new load.
     */
    @Override
    public void onAdFailedToLoad(AdRequestError error)
    {
    }

    @Override
    public void onAdShown()
    {
    }

    @Override
    public void onAdDismissed()
    {
        InterstitialLoader.loadAd(context);
    }
}
