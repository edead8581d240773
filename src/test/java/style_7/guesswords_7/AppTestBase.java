/*
 * Shared helpers for the screen tests, run at 360 by 640 dp xhdpi, that is 720 by 1280 pixels.
 * play goes through the launcher's Play button, so state loads as in the app. idle drives the
 * paused main looper, which is what lets animations and delayed posts run.
 */
package style_7.guesswords_7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.game.GameState;

/**
 * Runs the app as its users do: the launcher, then taps on the real views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase
{
    static void idle(long ms)
    {
        // Advances the main looper's clock by ms, running every message and animation frame due by
        // then.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static <T extends Activity> T open(Activity from, Class<T> type)
    {
        // Fails unless the last activity started the expected screen; setup creates, starts and
        // resumes the new one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    static ActivityMain launcher()
    {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle(0);
        return activity;
    }

    static ActivityGame play()
    {
        ActivityMain main = launcher();
        main.findViewById(R.id.play).performClick();
        return open(main, ActivityGame.class);
    }

    static void savePreference(String key, int value)
    {
        // commit writes synchronously, so the value is there before the next loadState reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(key, value).commit();
    }

    static String tray()
    {
        StringBuilder letters = new StringBuilder();
        for (app.game.Tile tile : GameState.tiles)
        {
            // Letters of every tile in index order, placed or not.
            letters.append(tile.letter);
        }
        return letters.toString();
    }

    static Bitmap bitmapOf(ImageView view)
    {
        // Throws ClassCastException unless the view's drawable is a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    // Fills every empty cell with its letter from the tray, tapping the cell first when the cursor is elsewhere.
    static void solve(ActivityGame game)
    {
        for (int y = 0; y < 3; y++)
        {
            for (int x = 0; x < GameState.words[y].length(); x++)
            {
                if (GameState.board[y][x] == null)
                {
                    // A tap on the cell the cursor already holds would spend a hint, so the cell
                    // is tapped only to move the cursor.
                    if (game.cursorPosition.x != x || game.cursorPosition.y != y)
                    {
                        game.cellViews[y][x].performClick();
                    }
                    // findTileByLetter prefers a tile still in the tray, so a letter already
                    // placed is not pulled away.
                    game.letterViews[GameState.findTileByLetter(GameState.words[y].charAt(x)).index].view.performClick();
                }
            }
        }
    }

    // Solves the level, waits for Next to slide in, taps it and waits for the level change.
    static void solveAndTapNext(ActivityGame game)
    {
        solve(game);
        idle(1500);
        game.nextButton.performClick();
        idle(4000);
    }
}
