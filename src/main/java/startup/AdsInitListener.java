/*
 * Handed to the ads service's initialisation. The context kept here is the one
 * InterstitialLoader.loadAd receives once initialisation completes.
 */
package startup;

import android.content.Context;

import com.yandex.mobile.ads.common.InitializationListener;

import app.game.InterstitialLoader;

/**
 * Loads the first interstitial once the ads service is ready.
 */
public final class AdsInitListener implements InitializationListener
{
    public final Context context;

    public AdsInitListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onInitializationCompleted()
    {
        InterstitialLoader.loadAd(context);
    }
}
