/*
 * Finishes the ActivityAuthor it was given whenever the view it is attached to is clicked, closing
 * that screen.
 */
package app.game;

import android.view.View;

import style_7.guesswords_7.ActivityAuthor;

public final class FinishActivityListener implements View.OnClickListener {
    public final ActivityAuthor activity;

    public FinishActivityListener(ActivityAuthor activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
