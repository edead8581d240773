/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener
{
    void onAdShown();

    void onRewarded(Reward reward);

    void onAdDismissed();
}
