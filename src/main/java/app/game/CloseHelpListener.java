/*
 * Finishes the ActivityHelp it was given whenever the view it is attached to is clicked, closing
 * that screen.
 */
package app.game;

import android.view.View;

import style_7.guesswords_7.ActivityHelp;

public final class CloseHelpListener implements View.OnClickListener {
    public final ActivityHelp activity;

    public CloseHelpListener(ActivityHelp activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
