/*
 * Plays the first levels through the real screens, checking board, cursor, hints, scoring and
 * saving, then drives GameState's rules directly. Board indices are [row][column], while cursor
 * and tile positions are Points with x the column and y the row, so board[2][1] matches Point(1,
 * 2). Level 1 holds CAT, DOG and COW.
 */
package style_7.guesswords_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.game.GameState;
import app.game.Tile;
import drawing.Drawing;

public class GameTest extends AppTestBase
{
    @Test
    public void trayAndCellTapsMoveLettersAndCursor()
    {
        ActivityGame game = play();
        // levelIndex is zero-based.
        assertEquals("1", "" + (GameState.levelIndex + 1));
        assertEquals(View.VISIBLE, game.cellViews[2][2].getVisibility());
        // Row 0 is CAT, three letters, so its fourth cell is gone while COW's third is shown.
        assertEquals(View.GONE, game.cellViews[0][3].getVisibility());
        // CAT DOG COW: the tray is sorted, the cursor on the first cell.
        assertEquals("ACCDGOOTW", tray());
        // Tile 7 is T; a wrong letter is still placed, and the cursor moves on to the next cell.
        game.letterViews[7].view.performClick();
        assertSame(GameState.tiles[7], GameState.board[0][0]);
        assertEquals(new Point(1, 0), game.cursorPosition);
        idle(1000);
        assertEquals(game.cellViews[0][0].getX(), game.letterViews[7].view.getX(), 0.5f);
        assertEquals(game.cellViews[0][1].getX(), game.cursorView.view.getX(), 0.5f);

        // Tapping a placed tile sends it back to the tray and returns the cursor to its cell.
        game.letterViews[7].view.performClick();
        assertNull(GameState.board[0][0]);
        assertEquals(new Point(0, 0), game.cursorPosition);

        game.cellViews[1][2].performClick();
        assertEquals(new Point(2, 1), game.cursorPosition);
        // A tap on the cell the cursor already holds places that cell's letter, G from DOG, and
        // spends one of the five hints.
        game.cellViews[1][2].performClick();
        assertEquals('G', GameState.board[1][2].letter);
        assertEquals(4, GameState.hintsLeft);
    }

    @Test
    public void hintPlacesTheRightLetterAndIsSaved()
    {
        ActivityGame game = play();
        assertEquals(5, GameState.hintsLeft);
        game.cellViews[2][1].performClick();
        game.hintButton.performClick();
        Tile tile = GameState.board[2][1];
        assertEquals('O', tile.letter);
        assertEquals(new Point(1, 2), tile.position);
        assertEquals(new Point(2, 2), game.cursorPosition);
        // Saved under a key ending in the language code.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(game).getInt("amount_hints" + "en", 0));
        idle(1000);
        assertEquals(1.0f, game.cellOverlays[2][1].getAlpha(), 0.01f);
        assertEquals(0.0f, game.cellOverlays[2][2].getAlpha(), 0.01f);

        // A cursor on a hint letter's cell spends nothing.
        game.cursorPosition.set(1, 2);
        game.hintButton.performClick();
        assertEquals(4, GameState.hintsLeft);
    }

    @Test
    public void solvingEndsTheLevelWithStarsAndNext()
    {
        ActivityGame game = play();
        solve(game);
        assertFalse(GameState.isGame);
        assertEquals(1, GameState.result);
        assertEquals(View.VISIBLE, game.starViews[2][2].getVisibility());
        // Stars show on each word cell; row 0 has no fourth cell, so that star stays hidden.
        assertEquals(View.INVISIBLE, game.starViews[0][3].getVisibility());
        assertFalse(game.hintButton.isEnabled());
        idle(1500);
        assertEquals(View.INVISIBLE, game.starViews[2][2].getVisibility());
        // Next is five units wide, so this x centres it: at width 720 and unit 80, (720 − 400) / 2
        // = 160.
        assertEquals((game.screenSize.x - 5 * game.unit) / 2.0f, game.nextButton.getX(), 0.5f);
        assertTrue(game.nextButton.isEnabled());

        // A tile tap after the level ends leaves the solved board as it was.
        game.letterViews[0].view.performClick();
        assertTrue(GameState.isSolved());
    }

    @Test
    public void nextLoadsTheNextLevelAndTheLastOpensComplete()
    {
        ActivityGame game = play();
        solveAndTapNext(game);
        assertEquals(1, GameState.levelIndex);
        assertEquals("BDEEEEGLNRRU", tray());
        assertEquals(5, GameState.hintsLeft);
        assertTrue(game.hintButton.isEnabled());
        assertEquals(0.0f, game.levelBadge.getY(), 0.5f);
        assertEquals(1.0f, game.letterViews[11].view.getAlpha(), 0.01f);
        assertEquals(1.0f, game.cellViews[2][4].getAlpha(), 0.01f);
        assertEquals(View.VISIBLE, game.cellViews[2][4].getVisibility());
        // Tray tile 9 lies two and a half units below the screen's middle, using integer division:
        // unit 80 on height 1280 gives 640 + 200 = 840.
        assertEquals(game.screenSize.y / 2 + game.unit * 5 / 2, (int) game.letterViews[9].view.getY());

        // Jump to the last level with 11 points, so solving it gives 12.
        savePreference("level_index" + "en", GameState.levels.size() - 1);
        savePreference("result" + "en", 11);
        game = play();
        solveAndTapNext(game);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ActivityComplete.class.getName(), intent.getComponent().getClassName());
        // The score goes to the complete screen, while the level and the saved result go back to
        // zero for a new round.
        assertEquals(12, intent.getIntExtra("result", 0));
        assertEquals(0, GameState.levelIndex);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(game).getInt("result" + "en", -1));
        assertTrue(game.isFinishing());
    }

    @Test
    public void completeShowsTheScoreAndBackCloses()
    {
        ActivityComplete complete = Robolectric.buildActivity(ActivityComplete.class, new Intent().putExtra("result", 7)).setup().get();
        idle(0);
        int unit = complete.unit;
        // sameAs compares pixels, so the labels must match ones drawn 11 units wide, one unit
        // tall, in style 0.
        assertTrue(bitmapOf(complete.findViewById(R.id.text_1)).sameAs(Drawing.createTextBitmap("All levels are done. Your score: 7/12.", 11 * unit, unit, unit, 0)));
        assertTrue(bitmapOf(complete.findViewById(R.id.text_0)).sameAs(Drawing.createTextBitmap("Congratulations!", 11 * unit, unit, unit, 0)));
        complete.findViewById(R.id.back).performClick();
        assertTrue(complete.isFinishing());
    }

    @Test
    public void progressComesBackWhenTheAppStartsAgain()
    {
        ActivityGame game = play();
        solveAndTapNext(game);
        game.hintButton.performClick();
        // The letter placed by a hint on the second level's first cell, to be found again after
        // the restart.
        char hinted = GameState.board[0][0].letter;

        // Clears the static state so only saved preferences can bring it back.
        GameState.levelIndex = 0;
        GameState.result = 0;
        GameState.hintsLeft = 0;
        // Runs the application's start-up again, as a new launch would.
        RuntimeEnvironment.getApplication().onCreate();
        game = play();
        assertEquals(1, GameState.levelIndex);
        assertEquals(1, GameState.result);
        assertEquals(4, GameState.hintsLeft);
        assertEquals(hinted, GameState.board[0][0].letter);
        assertEquals(new Point(0, 0), GameState.board[0][0].position);
        // The hinted cell is filled, so the cursor starts on the next free one.
        assertEquals(new Point(1, 0), game.cursorPosition);
    }

    @Test
    public void landscapeShowsTheWordsAndNextMovesOnWithoutScore()
    {
        // Adds the landscape qualifier to the test's configuration.
        RuntimeEnvironment.setQualifiers("+land");
        ActivityGame game = play();
        assertFalse(GameState.isPortrait);
        // In landscape the level appears already solved, with the hint button off.
        assertTrue(GameState.isSolved());
        assertFalse(game.hintButton.isEnabled());
        assertEquals((game.screenSize.x - 5 * game.unit) / 2.0f, game.nextButton.getX(), 0.5f);
        game.nextButton.performClick();
        idle(4000);
        assertEquals(1, GameState.levelIndex);
        assertEquals(0, GameState.result);
    }

    @Test
    public void rules()
    {
        play();
        Tile[][] board = GameState.board;
        // findFreeSlot wraps round to the first row and leaves a full board alone.
        for (int y = 0; y < 3; y++)
        {
            for (int x = 0; x < 3; x++)
            {
                board[y][x] = GameState.tiles[0];
            }
        }
        board[0][1] = null;
        // Starting at column 2 of row 1, the only empty cell is column 1 of row 0, reached by
        // wrapping past the last row.
        Point cursor = new Point(2, 1);
        GameState.findFreeSlot(cursor);
        assertEquals(new Point(1, 0), cursor);
        board[0][1] = GameState.tiles[0];
        // With no empty cell the cursor stays where it was.
        GameState.findFreeSlot(cursor);
        assertEquals(new Point(1, 0), cursor);

        // isSolved takes any tile with the right letter, and no wrong one.
        String letters = "CATDOGCOW";
        for (int i = 0; i < 9; i++)
        {
            // Row-major fill: index i goes to row i / 3, column i % 3, so 5 goes to row 1, column
            // 2.
            board[i / 3][i % 3] = GameState.findTileByLetter(letters.charAt(i));
        }
        assertTrue(GameState.isSolved());
        Tile c = board[0][0];
        board[0][0] = board[2][0];
        board[2][0] = c;
        assertTrue(GameState.isSolved());
        board[0][0] = board[0][1];
        // Copying the A from the next cell makes row 0 read AAT.
        assertFalse(GameState.isSolved());

        // findTileByLetter prefers a tray letter, then a placed one, never a hint letter.
        for (Tile[] row : board)
        {
            java.util.Arrays.fill(row, null);
        }
        board[0][0] = GameState.tiles[1];
        // tiles[1] is placed, so the other C still in the tray, tiles[2], is chosen.
        assertSame(GameState.tiles[2], GameState.findTileByLetter('C'));
        board[2][0] = GameState.tiles[2];
        // With both C tiles placed, the first placed one, tiles[1], comes back.
        assertSame(GameState.tiles[1], GameState.findTileByLetter('C'));
        GameState.tiles[1].position.set(0, 0);
        GameState.tiles[2].position.set(0, 2);
        // A position set on a tile marks it as a hint letter, which is never returned.
        assertNull(GameState.findTileByLetter('C'));
        assertNull(GameState.findTileByLetter('Z'));

        // The save and load round trip keeps each language's own progress and the hint cells.
        GameState.hintsLeft = 2;
        GameState.result = 3;
        GameState.saveState(RuntimeEnvironment.getApplication());
        // Language index 2 has its own levels starting with GATO and its own hint count of five.
        GameState.languageIndex = 2;
        GameState.loadLevels(RuntimeEnvironment.getApplication());
        GameState.loadState(RuntimeEnvironment.getApplication());
        assertEquals(5, GameState.hintsLeft);
        assertEquals("GATO", GameState.words[0]);
        GameState.languageIndex = 0;
        GameState.loadLevels(RuntimeEnvironment.getApplication());
        GameState.loadState(RuntimeEnvironment.getApplication());
        assertEquals(2, GameState.hintsLeft);
        assertEquals(3, GameState.result);
        // The two C tiles marked as hint letters return to their cells after the reload.
        assertSame(GameState.tiles[1], GameState.board[0][0]);
        assertSame(GameState.tiles[2], GameState.board[2][0]);
        assertNull(GameState.board[1][0]);

        // loadLevels closes the level file it has read.
        boolean[] closed = {false};
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication())
        {
            @Override
            public Resources getResources()
            {
                // A Resources over the real assets whose raw streams record their close; the
                // wrapper context hands it to loadLevels.
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration())
                {
                    @Override
                    public InputStream openRawResource(int id)
                    {
                        return new FilterInputStream(resources.openRawResource(id))
                        {
                            @Override
                            public void close() throws IOException
                            {
                                closed[0] = true;
                                super.close();
                            }
                        };
                    }
                };
            }
        };
        GameState.loadLevels(context);
        assertEquals(12, GameState.levels.size());
        assertTrue(closed[0]);
    }
}
