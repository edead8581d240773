/*
 * Offers a rewarded video in exchange for a hint through the Yandex mobile ads library. Pressing
 * the video button swaps it for a progress indicator and starts loading an ad, with a
 * RewardedAdListener bound to this activity receiving the load callbacks. ActivityGame starts this
 * screen with request code 2 and treats RESULT_OK as an earned hint; a tap on the root goes to a
 * CloseSelectAdsListener.
 */
package style_7.guesswords_7;

import android.os.Bundle;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import ads.RewardedAdListener;

import drawing.Drawing;

import game.BaseActivity;
import app.game.CloseSelectAdsListener;

public class ActivitySelectAds extends BaseActivity
{

    // **********************************************************************

    // *** Populate views

    @Override
    public final void populateViews()
    {
        // The label is eight units wide, drawn in the current language's "ads_video" text.
        Drawing.setButtonLabel(this, findViewById(R.id.ads_video), unit, 8.0f, Drawing.getStringResource(this, "ads_video"));
    }

    // **********************************************************************

    // *** Activity

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ads_video:
            {
                // Hiding the button stops a second tap from starting another load while one is
                // pending.
                findViewById(R.id.ads_video).setVisibility(View.GONE);
                findViewById(R.id.progress).setVisibility(View.VISIBLE);

                // A new loader is made on every press; its listener is tied to this activity so
                // the result comes back here.
                RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(this);

                rewardedAdLoader.setAdLoadListener(new RewardedAdListener(this));

                // The ad unit id is read from string resources rather than written in code.
                final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(getString(R.string.yandex_rewarded_id)).build();
                rewardedAdLoader.loadAd(adRequestConfiguration);

                break;
            }
        }
    }

    // **********************************************************************

    // *** Activity

    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        setContentView(R.layout.select_ads);

        initViews();

        // Attached after initViews, so the root listener sits on the finished layout.
        findViewById(R.id.root).setOnClickListener(new CloseSelectAdsListener(this));
    }

    // **********************************************************************

}
