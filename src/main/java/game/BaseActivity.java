/*
 * Subclasses call initViews after setContentView and override the empty hooks. The layout listener
 * then fills screenSize and unit and calls the hooks in turn.
 */
package game;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;

import app.game.BoardLayoutListener;
import app.game.GameState;
import style_7.guesswords_7.R;

/**
 * Base of every screen: the root's layout listener keeps screenSize and unit (one cell in pixels)
 * up to date, draws the views when unit changes and places them on every size change.
 */
public abstract class BaseActivity extends Activity
{
    /**
     * Stays 0 until the first layout pass; ActivityMain checks it before redrawing.
     */
    public int unit;
    public final Point screenSize = new Point();

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
        // Anything but landscape counts as portrait, including an undefined orientation.
        GameState.isPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    // Called once the content view holds every view.
    public void initViews()
    {
        // findViewById needs the content view already set, so this must follow setContentView.
        findViewById(R.id.root).addOnLayoutChangeListener(new BoardLayoutListener(this));
    }

    // Draws the views' bitmaps for the current unit.
    public void populateViews()
    {
    }

    // Places the views for the current screenSize and unit.
    public void updateLayout()
    {
    }

    // Lays the views out again, e.g. for a new level.
    public void refreshViews()
    {
        updateLayout();
    }
}
