/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public final class InterstitialAdLoader
{
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context)
    {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration)
    {
        // Succeeds synchronously and never fails, unlike the SDK, which loads over the network and
        // may fail.
        listener.onAdLoaded(new InterstitialAd());
    }
}
