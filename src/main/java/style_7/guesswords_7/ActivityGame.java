/*
 * Runs one level of the word puzzle: three rows of up to nine board cells, a translucent overlay
 * on each cell, a rack of up to 27 letter tiles, a cursor marking the slot the next hint fills,
 * stars for the win animation, a level badge and the Hint and Next buttons. All puzzle data lives
 * in static GameState fields (words, board, tiles, hintsLeft, isGame); this activity reads them
 * and converts board and rack coordinates to pixels through computeSlotPosition and
 * computeTilePosition. A hint runs through placeLetter, which updates the board, saves state and
 * calls animateLetters; animateLetters moves every tile and, on the move that solves the level,
 * starts the star and Next animations. Next hides the board and hands the level change to a
 * LevelTransitionListener.
 */
package style_7.guesswords_7;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

import drawing.Drawing;

import game.BaseActivity;
import app.game.CellClickListener;
import app.game.GameState;
import app.game.HintSlotClickListener;
import app.game.LetterView;
import app.game.LevelTransitionListener;
import app.game.Tile;

public class ActivityGame extends BaseActivity
{
    /**
     * Three rows of nine; rows longer than GameState.board[y] stay GONE.
     */
    public final ImageView[][] cellViews = new ImageView[3][];
    /**
     * Drawn over the cells; updateCellAlpha makes one opaque only where a placed tile sits, and
     * placeLetter pulses the one just filled.
     */
    public final ImageView[][] cellOverlays = new ImageView[3][];
    /**
     * Starts off-screen to the left in portrait and slides to the center once a level is solved.
     */
    public ImageButton nextButton;
    public LetterView cursorView;
    /**
     * Board coordinates, with x as the column and y as the row, not pixels; computeSlotPosition
     * turns them into a screen position.
     */
    public final Point cursorPosition = new Point();
    /**
     * Its label shows hintsLeft, or "+" when none are left; pressing it at zero opens the ad
     * screen instead.
     */
    public ImageButton hintButton;

    public ImageView levelBadge;
    /**
     * One view per tile in GameState.tiles; the index matches tile.index.
     */
    public final LetterView[] letterViews = new LetterView[27];

    /**
     * Three rows of nine, created invisible; only the first words[y].length() stars of each row
     * are moved and spun when the level is solved.
     */
    public final ImageView[][] starViews = new ImageView[3][];

    // **********************************************************************

    // *** Game

    public final void animateLetters()
    {
        // Each tile goes to its board slot when locateTile finds one (x != -1), and otherwise back
        // to its rack spot, which depends only on tile.index.
        Point coordinates = new Point();
        for (Tile tile : GameState.tiles)
        {
            GameState.locateTile(tile, coordinates);

            if (coordinates.x == -1)
            {
                GameState.computeTilePosition(screenSize, unit, tile.index, coordinates);
            }
            else
            {
                GameState.computeSlotPosition(screenSize, unit, coordinates.x, coordinates.y, coordinates);
            }

            LetterView letterView = letterViews[tile.index];
            AnimatorSet moveAnimator = letterView.moveAnimator;
            // Cancelling first drops any move still running, so the new target replaces it instead
            // of the two animations fighting over the view.
            moveAnimator.cancel();
            moveAnimator.setDuration(500);
            letterView.xAnimator.setFloatValues(coordinates.x);
            letterView.yAnimator.setFloatValues(coordinates.y);
            moveAnimator.start();
        }

        // The cursor follows so it leaves the slot that was just filled.
        animateCursor();

        // The level ends on the move that solves it: stars over the words and Next slides in.
        if (GameState.isGame && GameState.isSolved())
        {
            // Clearing isGame first makes this block run only once per level, even though
            // animateLetters is called again later in the same level.
            GameState.isGame = false;
            GameState.result++;
            hintButton.setEnabled(false);
            for (int y = 0; y < 3; y++)
            {
                for (int x = 0; x < GameState.words[y].length(); x++)
                {
                    GameState.computeSlotPosition(screenSize, unit, x, y, coordinates);
                    starViews[y][x].setX(coordinates.x);
                    starViews[y][x].setY(coordinates.y);
                    ObjectAnimator starAnimator = ObjectAnimator.ofFloat(starViews[y][x], "rotation", 0.0f, 360.0f);
                    starAnimator.setDuration(1000);
                    starAnimator.addListener(new LevelTransitionListener(starViews[y][x], 1));
                    starAnimator.start();
                }
            }
            nextButton.setEnabled(true);
            // A five-unit-wide button centered: with a 1080 pixel screen and unit = 100 its x is
            // (1080 - 500) / 2 = 290.
            Drawing.moveView(nextButton, (screenSize.x - 5 * unit) / 2.0f, nextButton.getY(), 1000);
        }
    }

    // **********************************************************************

    // *** Cursor

    public final void animateCursor()
    {
        // The cursor only animates when its view is not already at the slot, so a cursor that
        // findFreeSlot left where it was does not replay the animation.
        Point targetLocation = new Point();
        GameState.computeSlotPosition(screenSize, unit, cursorPosition.x, cursorPosition.y, targetLocation);

        if (cursorView.view.getX() != targetLocation.x || cursorView.view.getY() != targetLocation.y)
        {
            cursorView.targetX = targetLocation.x;
            cursorView.targetY = targetLocation.y;
            cursorView.targetAnimator.start();
        }
    }

    /**
     * Fills the cursor slot with its correct letter: the letter is taken from words at the cursor,
     * the tile holding it is cleared from any other board slot so one tile never sits in two
     * places, then it is written here with its position set to match. The cursor then moves to the
     * next free slot, one hint is used and state is saved before the views are redrawn. Callers
     * make sure hintsLeft is positive first, or raise it right before calling.
     */
    public final void placeLetter()
    {
        char letterChar = GameState.words[cursorPosition.y].charAt(cursorPosition.x);
        Tile letter = GameState.findTileByLetter(letterChar);

        // Remove old position on the board
        Point currentLocation = new Point();
        GameState.locateTile(letter, currentLocation);
        if (currentLocation.x != -1)
        {
            GameState.board[currentLocation.y][currentLocation.x] = null;
        }

        // Place the letter
        GameState.board[cursorPosition.y][cursorPosition.x] = letter;
        // The tile's own position must match its board slot, because updateCellAlpha and the hint
        // click treat position.x == -1 as not placed.
        GameState.board[cursorPosition.y][cursorPosition.x].position.x = cursorPosition.x;
        GameState.board[cursorPosition.y][cursorPosition.x].position.y = cursorPosition.y;

        // Animate the filled cell
        Drawing.pulseView(cellOverlays[cursorPosition.y][cursorPosition.x], 250, 500);

        // Move cursor to the next available slot
        GameState.findFreeSlot(cursorPosition);

        // Saving right after the decrement keeps the stored hint count in step with the board.
        GameState.hintsLeft--;
        GameState.saveState(this);

        animateLetters();
        updateHintButton();
    }

    // **********************************************************************

    // *** Letters

    public final void updateLetterButtons()
    {
        // There are always 27 views but only tiles.length letters; with 20 tiles, views 20 to 26
        // are set to GONE.
        for (int index = 0; index < letterViews.length; index++)
        {
            if (index < GameState.tiles.length)
            {
                letterViews[index].view.setImageBitmap(Drawing.createTextBitmap("" + GameState.tiles[index].letter, unit, unit, unit, 1));
                letterViews[index].view.setVisibility(View.VISIBLE);
            }
            else
            {
                letterViews[index].view.setVisibility(View.GONE);
            }
        }
    }

    // **********************************************************************

    // *** Board

    public final void updateCellVisibility()
    {
        for (int y = 0; y < 3; y++)
        {
            for (int x = 0; x < 9; x++)
            {
                // A row holds as many cells as its word has letters; a five-letter row shows
                // columns 0 to 4 and hides columns 5 to 8.
                cellViews[y][x].setVisibility(x < GameState.board[y].length ? View.VISIBLE : View.GONE);
            }
        }
    }

    // **********************************************************************

    // *** Hints

    public final void updateHintButton()
    {
        // With three hints left the label is "3", and at zero it becomes "+" to show that more can
        // be earned.
        String hintLabel = (GameState.hintsLeft == 0) ? "+" : ("" + GameState.hintsLeft);

        Bitmap background = Drawing.createBlankBitmap(unit);
        Bitmap normalBitmap = Drawing.createTextBitmap(hintLabel, unit, unit, unit, 1);
        Bitmap pressedBitmap = Drawing.createTextBitmap(hintLabel, unit, unit, unit, 0);

        // Draw the cell background over both label states
        Canvas canvas = new Canvas(normalBitmap);
        canvas.drawBitmap(background, 0.0f, 0.0f, null);
        canvas.setBitmap(pressedBitmap);
        canvas.drawBitmap(background, 0.0f, 0.0f, null);

        // The two bitmaps differ only in the last createTextBitmap argument, 1 for the normal
        // state and 0 for the pressed one.
        Drawing.setButtonBitmaps(getResources(), hintButton, normalBitmap, pressedBitmap);
    }

    // **********************************************************************

    // *** Level

    public final void updateLevelBadge()
    {
        // Shown one-based, so levelIndex 4 appears as "5".
        String levelText = "" + (GameState.levelIndex + 1);
        // The badge is two units wide and one unit high; with unit = 40 that is 80 by 40, and the
        // text size is 0.8 × 40 = 32.
        int width = unit * 2;
        float height = unit;
        Bitmap bitmap = Drawing.createRoundedBitmap(width, unit, new RectF(0.0f, -unit, width, height), height, height / 2.0f, 1);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Drawing.typeface);
        paint.setTextSize(height * 0.8f);

        // Digit height is used to center the text vertically
        Rect bounds = new Rect();
        // The height of a digit serves as the text height, so measuring "0" fits the numeric
        // label.
        paint.getTextBounds("0", 0, 1, bounds);
        paint.setColor(0xFF623326);

        float centerX = bitmap.getWidth() / 2.0f;
        float centerY = bitmap.getHeight() / 2.0f;
        // The baseline sits half a digit height below the center: with a 40 pixel high bitmap and
        // a 24 pixel digit it is 20 + 12 = 32, so the digit spans 8 to 32 and is centered at 20.
        Drawing.drawText(canvas, levelText, centerX, bounds.height() / 2.0f + centerY, paint);

        levelBadge.setImageBitmap(bitmap);
    }

    // **********************************************************************

    // *** Layout

    @Override
    public final void populateViews()
    {
        // Text
        for (int y = 0; y < 3; y++)
        {
            for (int x = 0; x < 9; x++)
            {
                // All 27 cells get bitmaps, including ones hidden for short words, so a later
                // level with longer words has them ready.
                cellViews[y][x].setImageBitmap(Drawing.createTextBitmap("", unit, unit, unit, 1));
                cellOverlays[y][x].setImageBitmap(Drawing.createBlankBitmap(unit));
            }
        }

        cursorView.view.setImageBitmap(Drawing.createTextBitmap("", unit, unit, unit, 2));

        updateCellVisibility();
        updateLetterButtons();
        updateCellAlpha();

        // Next
        Drawing.setButtonLabel(this, nextButton, unit, 5.0f, Drawing.getStringResource(this, "next"));

        // Stars
        Resources res = getResources();
        Random random = new Random();
        Canvas canvas = new Canvas();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        for (int y = 0; y < starViews.length; y++)
        {
            for (int x = 0; x < 9; x++)
            {
                // nextInt(7) picks one of star_0 to star_6 for each slot, so the stars are drawn
                // again at random every time populateViews runs.
                int resourceId = res.getIdentifier("star_" + random.nextInt(7), "drawable", getPackageName());
                Bitmap bmp = BitmapFactory.decodeResource(res, resourceId);
                // Each star is scaled into a unit by unit square so it covers exactly one board
                // cell.
                Bitmap starBitmap = Bitmap.createBitmap(unit, unit, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(starBitmap);

                Rect dst = new Rect(0, 0, starBitmap.getWidth(), starBitmap.getHeight());
                canvas.drawBitmap(bmp, null, dst, paint);

                starViews[y][x].setImageBitmap(starBitmap);
            }
        }

        updateLevelBadge();

        updateHintButton();
    }

    // **********************************************************************

    // *** Layout

    @Override
    public final void updateLayout()
    {
        // Every running animator is cancelled first; otherwise an animation still in progress
        // would overwrite the positions set below.
        for (LetterView letterView : letterViews)
        {
            letterView.moveAnimator.cancel();
            letterView.targetAnimator.cancel();
            letterView.fadeAnimator.cancel();
            letterView.scaleAnimator.cancel();
        }
        cursorView.moveAnimator.cancel();
        cursorView.targetAnimator.cancel();
        cursorView.fadeAnimator.cancel();
        cursorView.scaleAnimator.cancel();

        Point coordinates = new Point();

        // All 27 cells and overlays are placed, hidden ones included, so showing a cell later
        // needs no extra positioning.
        for (int y = 0; y < 3; y++)
        {
            for (int x = 0; x < 9; x++)
            {
                GameState.computeSlotPosition(screenSize, unit, x, y, coordinates);
                cellViews[y][x].setX(coordinates.x);
                cellViews[y][x].setY(coordinates.y);
                cellOverlays[y][x].setX(coordinates.x);
                cellOverlays[y][x].setY(coordinates.y);
            }
        }

        GameState.computeSlotPosition(screenSize, unit, cursorPosition.x, cursorPosition.y, coordinates);
        cursorView.view.setX(coordinates.x);
        cursorView.view.setY(coordinates.y);

        // Only views that have a tile are placed; the extra letter views are GONE and keep their
        // old position.
        for (int i = 0; i < GameState.tiles.length; i++)
        {
            GameState.locateTile(GameState.tiles[i], coordinates);
            if (coordinates.x == -1)
            {
                GameState.computeTilePosition(screenSize, unit, i, coordinates);
            }
            else
            {
                GameState.computeSlotPosition(screenSize, unit, coordinates.x, coordinates.y, coordinates);
            }

            letterViews[i].view.setX(coordinates.x);
            letterViews[i].view.setY(coordinates.y);
        }

        // Tile 0's rack position is the reference for the Next button in landscape.
        GameState.computeTilePosition(screenSize, unit, 0, coordinates);
        // Portrait puts Next two units above the bottom edge; landscape puts it two units below
        // tile 0's top, since + 4 × unit − 2 × unit comes to + 2 × unit.
        nextButton.setY(screenSize.y > screenSize.x ? screenSize.y - 2 * unit : coordinates.y + 4 * unit - 2 * unit);
        // In portrait the button waits five units left of the screen edge, fully hidden, until
        // animateLetters slides it in.
        nextButton.setX(GameState.isPortrait ? -5 * unit : (screenSize.x - 5 * unit) / 2.0f);

        hintButton.setX(screenSize.x - unit);
        hintButton.setEnabled(GameState.isPortrait);
    }

    // **********************************************************************

    // *** Cell

    public final void updateCellAlpha()
    {
        for (int y = 0; y < 3; y++)
        {
            for (int x = 0; x < 9; x++)
            {
                Tile[] row = GameState.board[y];
                // An overlay is opaque only when the column exists in that row, the slot holds a
                // tile and that tile's position.x is not -1; every other case, including columns
                // past the word's end, is transparent.
                cellOverlays[y][x].setAlpha((x < row.length && row[x] != null && row[x].position.x != -1 ? 1.0f : 0.0f));
            }
        }
    }

    // **********************************************************************

    // *** Activity

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.hint:
            {
                // A slot that already holds a placed tile needs no hint, so the click does nothing
                // and uses no hint.
                Tile tile = GameState.board[cursorPosition.y][cursorPosition.x];
                if (tile != null && tile.position.x != -1)
                {
                    return;
                }

                if (GameState.hintsLeft > 0)
                {
                    placeLetter();
                }
                else
                {
                    // With no hints left the ad screen opens; request code 2 comes back through
                    // onActivityResult.
                    Intent intent = new Intent(this, ActivitySelectAds.class);
                    startActivityForResult(intent, 2);
                }

                break;
            }
            case R.id.next:
            {
                // Slide Next button

                view.setEnabled(false);
                // Disabling first blocks a second tap while the button slides off to the right.
                Drawing.moveView(view, screenSize.x, view.getY(), 1000);

                // Slide Hint button

                Drawing.moveView(hintButton, hintButton.getX(), -unit, 1000);
                Drawing.hideView(hintButton);

                // Reset letters

                for (LetterView letterView : letterViews)
                {
                    // Letters and cursor are reset and the cursor set back to (0, 0) before the
                    // next level is loaded.
                    letterView.reset();
                }
                cursorView.reset();
                cursorPosition.y = cursorPosition.x = 0;

                // Hide the board

                for (int y = 0; y < 3; y++)
                {
                    for (int x = 0; x < 9; x++)
                    {
                        Drawing.hideView(cellOverlays[y][x]);
                        Drawing.hideView(cellViews[y][x]);
                    }
                }

                // Slide Level name beyond screen and then update levelBadge

                ObjectAnimator levelBadgeAnimator = ObjectAnimator.ofFloat(levelBadge, "y", -levelBadge.getHeight());
                // The badge moves to minus its own height, just above the top edge, and the
                // listener handles the level change when the animation reports back.
                levelBadgeAnimator.setDuration(1500);
                levelBadgeAnimator.setInterpolator(new DecelerateInterpolator());
                levelBadgeAnimator.addListener(new LevelTransitionListener(this, 0));
                levelBadgeAnimator.start();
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

        setContentView(R.layout.game);
        // Views are added to root in order: cells, cursor, letters, overlays, stars. Later
        // children draw on top, so overlays cover the letters and stars cover everything.
        RelativeLayout root = findViewById(R.id.root);

        for (int y = 0; y < 3; y++)
        {
            cellViews[y] = new ImageView[9];
            for (int x = 0; x < 9; x++)
            {
                cellViews[y][x] = new ImageView(this);
                root.addView(cellViews[y][x]);
                cellViews[y][x].setSoundEffectsEnabled(false);
                // CellClickListener reads the column and row back from these tags.
                cellViews[y][x].setTag(R.integer.key_x, x);
                cellViews[y][x].setTag(R.integer.key_y, y);
                cellViews[y][x].setOnClickListener(new CellClickListener(this));
            }
        }

        // The cursor view is created before the letters, so letters are drawn above it.
        cursorView = new LetterView(root);
        // If the slot at the cursor is already taken, the cursor jumps to a free one before the
        // first layout.
        if (GameState.board[cursorPosition.y][cursorPosition.x] != null)
        {
            GameState.findFreeSlot(cursorPosition);
        }

        for (int index = 0; index < letterViews.length; index++)
        {
            letterViews[index] = new LetterView(root);
            // The tag holds the tile index, matching the index passed to HintSlotClickListener.
            letterViews[index].view.setTag(index);
            letterViews[index].view.setSoundEffectsEnabled(false);
            letterViews[index].view.setOnClickListener(new HintSlotClickListener(this, index));
        }

        for (int y = 0; y < 3; y++)
        {
            cellOverlays[y] = new ImageView[9];
            for (int x = 0; x < 9; x++)
            {
                cellOverlays[y][x] = new ImageView(this);
                root.addView(cellOverlays[y][x]);
            }
        }

        hintButton = findViewById(R.id.hint);
        levelBadge = findViewById(R.id.level);
        nextButton = findViewById(R.id.next);

        for (int y = 0; y < starViews.length; y++)
        {
            starViews[y] = new ImageView[9];
            for (int x = 0; x < 9; x++)
            {
                starViews[y][x] = new ImageView(this);
                // Stars stay invisible until the solve animation uses them.
                starViews[y][x].setVisibility(View.INVISIBLE);
                root.addView(starViews[y][x]);
            }
        }

        // Outside portrait the board is rebuilt: every slot is cleared, GameState.placeHints runs,
        // and each slot still empty then gets the tile that findTileByLetter returns for that
        // word's letter, so every slot ends up filled.
        if (!GameState.isPortrait)
        {
            for (int y = 0; y < 3; y++)
            {
                for (int x = 0; x < GameState.board[y].length; x++)
                {
                    GameState.board[y][x] = null;
                }
            }

            GameState.placeHints();

            for (int y = 0; y < 3; y++)
            {
                for (int x = 0; x < GameState.words[y].length(); x++)
                {
                    if (GameState.board[y][x] == null)
                    {
                        GameState.board[y][x] = GameState.findTileByLetter(GameState.words[y].charAt(x));
                    }
                }
            }
        }

        // initViews runs last, once every view referenced by populateViews and updateLayout
        // exists.
        initViews();
    }

    // **********************************************************************

    // *** Activity

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK counts as an earned hint: the increment and the
        // decrement in placeLetter cancel out, so 0 hints stays 0 and one letter is placed.
        if (resultCode == Activity.RESULT_OK)
        {
            GameState.hintsLeft++;
            placeLetter();
        }
    }

    // **********************************************************************

}
