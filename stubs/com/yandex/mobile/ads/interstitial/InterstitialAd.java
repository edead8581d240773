/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public final class InterstitialAd
{
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener)
    {
        this.listener = listener;
    }

    // Reports the ad shown and closed at once.
    public void show(Activity activity)
    {
        if (listener != null) {
            listener.onAdShown();
            listener.onAdDismissed();
        }
    }
}
