/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

/**
 * Draws a plain grey strip with the word "Ad" once loaded.
 */
public final class BannerAdView extends View
{
    public String adUnitId;
    public boolean loaded;

    public BannerAdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    /**
     * Marks the view loaded at once, with no request or callbacks, unlike the SDK, which fetches
     * the ad over the network.
     */
    public void loadAd(AdRequest request)
    {
        loaded = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (loaded) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF808080);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            paint.setColor(0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getHeight() / 2.0f);
            canvas.drawText("Ad", getWidth() / 2.0f, getHeight() * 0.7f, paint);
        }
    }
}
