/*
 * A plain View that paints the icon drawable stretched to its current width and height.
 */
package style_7.guesswords_7;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws the app's icon over the whole view.
 */
public final class IconView extends View
{
    public IconView(Context context)
    {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Fetched and sized on every draw, so it follows any change of the view's size.
        Drawable icon = getContext().getDrawable(R.drawable.icon);
        icon.setBounds(0, 0, getWidth(), getHeight());
        icon.draw(canvas);
    }
}
