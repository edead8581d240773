/*
 * Handles clicks on letter tiles while a game runs: the letter view shakes, a tile not yet on the
 * board goes to the cursor cell and the cursor moves to the next empty cell, and a player-placed
 * tile is taken off with the cursor moved to its cell. Hint tiles stay put.
 */
package app.game;

import android.graphics.Point;
import android.view.View;

import style_7.guesswords_7.ActivityGame;

public final class HintSlotClickListener implements View.OnClickListener {
    public final ActivityGame game;
    public final int slotIndex;

    public HintSlotClickListener(ActivityGame game, int slotIndex)
    {
        this.game = game;
        this.slotIndex = slotIndex;
    }

    @Override
    public void onClick(View v)
    {
        if (GameState.isGame) {
            LetterView letterView = game.letterViews[slotIndex];
            SpinAnimator spinAnimator = letterView.spinAnimator;
            spinAnimator.view = letterView.view;
            spinAnimator.steps = 10;
            spinAnimator.spin();
            // The clicked view's tag holds the tile's index into GameState.tiles; slotIndex only
            // picks the letter view that shakes.
            int index = (Integer) v.getTag();
            Point position = new Point();
            GameState.locateTile(GameState.tiles[index], position);
            if (position.x == -1) {
                // tile is not on the board yet: put it under the cursor
                GameState.board[game.cursorPosition.y][game.cursorPosition.x] = GameState.tiles[index];
                GameState.findFreeSlot(game.cursorPosition);
            } else if (GameState.tiles[index].position.x == -1) {
                // tile placed by the player (not a hint): take it back
                GameState.board[position.y][position.x] = null;
                game.cursorPosition.x = position.x;
                game.cursorPosition.y = position.y;
            }
            game.animateLetters();
        }
    }
}
