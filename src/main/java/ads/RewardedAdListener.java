/*
 * Load callbacks arrive first. Event callbacks reach this object only after onAdLoaded registers
 * it, so reward and dismissal are seen only for an ad that was actually shown.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import style_7.guesswords_7.R;

/**
 * The rewarded ad's listener for the ad screen: shows the ad once loaded, answers RESULT_OK for
 * its reward and closes the screen with it; a failed load brings the video button back.
 */
public final class RewardedAdListener implements RewardedAdLoadListener, RewardedAdEventListener
{
    public final Activity activity;

    public RewardedAdListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd)
    {
        // Registered before show, so onRewarded and onAdDismissed reach this listener.
        rewardedAd.setAdEventListener(this);
        rewardedAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error)
    {
        activity.findViewById(R.id.progress).setVisibility(View.GONE);
        activity.findViewById(R.id.ads_video).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdShown()
    {
    }

    @Override
    public void onRewarded(Reward reward)
    {
        // Only the result is set here; finishing waits for dismissal, so an ad closed without a
        // reward leaves the activity's result untouched.
        activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void onAdDismissed()
    {
        activity.finish();
    }
}
