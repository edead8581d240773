/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener
{
    void onAdShown();

    void onAdDismissed();
}
