/*
 * Attaches one banner ad view over the activity's content. The constructor adds it at zero size so
 * it takes no room, and show later sizes it and requests an ad, so show should come once the
 * screen has been measured.
 */
package ads;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import style_7.guesswords_7.R;

/**
 * A banner along the bottom of the screen, over the activity's own views.
 */
public final class BannerAd
{
    public final BannerAdView bannerAdView;

    public BannerAd(Activity activity)
    {
        bannerAdView = new BannerAdView(activity);
        bannerAdView.setAdUnitId(activity.getString(R.string.yandex_banner_id));
        activity.addContentView(bannerAdView, new FrameLayout.LayoutParams(0, 0));
    }

    public void show(Point screenSize, int unit)
    {
        // Full screen width, one unit tall, pinned to the bottom edge.
        bannerAdView.setLayoutParams(new FrameLayout.LayoutParams(screenSize.x, unit, Gravity.BOTTOM));
        bannerAdView.loadAd(new AdRequest.Builder().build());
    }
}
