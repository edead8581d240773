/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

public final class RewardedAd
{
    private RewardedAdEventListener listener;

    public void setAdEventListener(RewardedAdEventListener listener)
    {
        this.listener = listener;
    }

    // Reports the ad shown, its reward and its closing at once.
    public void show(Activity activity)
    {
        if (listener != null) {
            listener.onAdShown();
            // Always one "hint", unlike the SDK, which reports the ad unit's configured reward.
            listener.onRewarded(new Reward(1, "hint"));
            listener.onAdDismissed();
        }
    }
}
