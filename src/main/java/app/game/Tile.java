/*
 * One letter tile; position holds its hint cell, x -1 when none.
 */
package app.game;

import android.graphics.Point;

public final class Tile
{
    public Point position;
    public char letter;
    public int index;
}
