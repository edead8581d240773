/*
 * Finishes the ActivitySelectAds it was given whenever the view it is attached to is clicked,
 * closing that screen.
 */
package app.game;

import android.view.View;

import style_7.guesswords_7.ActivitySelectAds;

public final class CloseSelectAdsListener implements View.OnClickListener {
    public final ActivitySelectAds activity;

    public CloseSelectAdsListener(ActivitySelectAds activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
