/*
 * Handles taps on board cells: a tap on an empty cell moves the cursor there, and a tap on the
 * empty cell already under the cursor clicks the hint button; taps on filled cells do nothing.
 */
package app.game;

import android.view.View;

import style_7.guesswords_7.ActivityGame;
import style_7.guesswords_7.R;

public final class CellClickListener implements View.OnClickListener {
    public final ActivityGame game;

    public CellClickListener(ActivityGame game)
    {
        this.game = game;
    }

    @Override
    public void onClick(View v)
    {
        // Each cell view must carry Integer tags for both keys; a missing tag fails on unboxing.
        int x = (Integer) (v.getTag(R.integer.key_x));
        int y = (Integer) (v.getTag(R.integer.key_y));
        Tile tile = GameState.board[y][x];
        if (tile == null) {
            // a second tap on the selected cell asks for a hint
            if (game.cursorPosition.y != y || game.cursorPosition.x != x) {
                game.cursorPosition.y = y;
                game.cursorPosition.x = x;
                game.animateCursor();
            } else {
                game.findViewById(R.id.hint).performClick();
            }
        }
    }
}
