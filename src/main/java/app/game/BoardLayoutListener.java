/*
 * Recomputes the board cell size when the watched view's right or bottom edge moves, rebuilding
 * views only if the cell size changed and laying the board out again afterwards.
 */
package app.game;

import android.view.View;

import game.BaseActivity;

public final class BoardLayoutListener implements View.OnLayoutChangeListener {
    public final BaseActivity board;

    public BoardLayoutListener(BaseActivity board)
    {
        this.board = board;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        if (board.screenSize.x != right || board.screenSize.y != bottom) {
            board.screenSize.x = right;
            board.screenSize.y = bottom;
            // Cells fit 9.5 across and 11 down and stay square; e.g. right 1080, bottom 1920 gives
            // min(113, 174) = 113.
            int cellSizeX = (int) (right / 9.5f);
            int cellSizeY = bottom / 11;
            int cellSize = Math.min(cellSizeX, cellSizeY);
            if (cellSize != board.unit) {
                board.unit = cellSize;
                board.populateViews();
            }
            board.updateLayout();
        }
    }
}
