package app.game;

import android.view.View;

public final class BoardLayoutListener implements View.OnLayoutChangeListener {
    public final Board board;

    public BoardLayoutListener(Board board)
    {
        this.board = board;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        Board board = this.board;

        // Only a real size change recomputes the grid; equal bounds skip all work.
        if (board.size.x != right || board.size.y != bottom) {
            board.size.x = right;
            board.size.y = bottom;
            // Cells fit 9.5 across and 11 down; 950x1100 gives 100 either way.
            int cellSizeX = (int)((float) right / 9.5f);
            int cellSizeY = bottom / 11;
            int tempSize = Math.min(cellSizeX, cellSizeY);
            if (tempSize != board.cellSize) {
                tempSize = Math.min(cellSizeX, cellSizeY);
                if (tempSize != board.cellSize) {
                    board.cellSize = tempSize;
                    int letterSize = Math.min(board.size.x, board.size.y) / 13;
                    board.updateCellSize();
                }
            }
            // Tiles are laid out again on every size change, even when the cell size stays the
            // same.
            board.layoutTiles();
        }
    }
}
