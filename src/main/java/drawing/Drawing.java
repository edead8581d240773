/*
 * Static helpers shared by the screens. createRoundedBitmap fills a rounded rectangle,
 * createTextBitmap writes a fitted label over one, and setButtonLabel pairs a normal and a pressed
 * version into a button's state drawable. The rest fetch language-specific strings, draw a cell
 * frame and start one-shot view animations. typeface should be set before text bitmaps are made,
 * since the paint otherwise keeps its default face.
 */
package drawing;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import app.game.GameState;

/**
 * Bitmaps, labels and small animations shared by every screen.
 */
public abstract class Drawing
{
    public static Typeface typeface;

    /**
     * Fill and text colours by style: 0 pressed, 1 normal, 2 cursor.
     */
    private static final int[] FILL = {0xFF623326, 0xFFF0E0C0, 0x80F0A030};
    private static final int[] TEXT = {0xFFF0E0C0, 0xFF623326, 0xFF623326};

    // The string named name + "_" + the current language code.
    public static String getStringResource(Context context, String name)
    {
        Resources resources = context.getResources();
        // The name is built from name, an underscore and the current language code, so play with
        // en gives play_en. getIdentifier answers 0 for an unknown name, and getString then throws
        // Resources.NotFoundException.
        return resources.getString(resources.getIdentifier(name + "_" + GameState.languageCodes[GameState.languageIndex], "string", context.getPackageName()));
    }

    public static void setButtonLabel(Context context, ImageButton button, int unit, float widthInUnits, String label)
    {
        // Truncated to whole pixels: 7.0 units at unit 96 gives 672. The tile is one unit tall,
        // with style 1 for normal and 0 for pressed.
        int width = (int) (widthInUnits * unit);
        setButtonBitmaps(context.getResources(), button, createTextBitmap(label, width, unit, unit, 1), createTextBitmap(label, width, unit, unit, 0));
    }

    public static void setButtonBitmaps(Resources resources, ImageButton button, Bitmap normal, Bitmap pressed)
    {
        StateListDrawable drawable = new StateListDrawable();
        // The pressed state must be added first. A StateListDrawable picks the first matching
        // entry, and the empty state set added next matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(resources, pressed));
        drawable.addState(new int[0], new BitmapDrawable(resources, normal));
        button.setImageDrawable(drawable);
    }

    // A rounded tile of the style's colour with the text centred on it, shrunk to fit the width.
    public static Bitmap createTextBitmap(String text, int width, int height, int unit, int style)
    {
        // Inset by unit/20 on each side, with corners of radius unit/6.
        Bitmap bitmap = createRoundedBitmap(width, height, new RectF(unit / 20.0f, unit / 20.0f, width - unit / 20.0f, height - unit / 20.0f), unit / 6.0f, unit / 6.0f, style);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(TEXT[style]);
        paint.setTextSize(unit * 0.6f);
        float textWidth = paint.measureText(text);
        // Text size scales with measured width, so this maps the text to 90% of the tile. At unit
        // 100 and width 700, text measuring 800 drops from size 60 to 60 × 630 / 800 = 47.25.
        if (textWidth > width * 0.9f)
        {
            paint.setTextSize(unit * 0.6f * width * 0.9f / textWidth);
        }
        Rect bounds = new Rect();
        // The baseline centres the height of the digit 0, not of the text itself, so every label
        // sits at the same height whatever letters it holds.
        paint.getTextBounds("0", 0, 1, bounds);
        drawText(new Canvas(bitmap), text, width / 2.0f, (height + bounds.height()) / 2.0f, paint);
        return bitmap;
    }

    public static Bitmap createRoundedBitmap(int width, int height, RectF rect, float rx, float ry, int style)
    {
        // Pixels outside the rounded rectangle stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(FILL[style]);
        new Canvas(bitmap).drawRoundRect(rect, rx, ry, paint);
        return bitmap;
    }

    // A frame around a cell; its middle stays clear so the letter under it shows.
    public static Bitmap createBlankBitmap(int unit)
    {
        Bitmap bitmap = Bitmap.createBitmap(unit, unit, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 12.0f);
        paint.setColor(0xFF40A040);
        // The stroke is centred on the path, so an inset equal to its width keeps half a stroke of
        // margin inside the bitmap.
        float inset = unit / 12.0f;
        new Canvas(bitmap).drawRoundRect(new RectF(inset, inset, unit - inset, unit - inset), unit / 6.0f, unit / 6.0f, paint);
        return bitmap;
    }

    public static void drawText(Canvas canvas, String text, float x, float y, Paint paint)
    {
        canvas.drawText(text, x, y, paint);
    }

    public static void moveView(View view, float x, float y, int ms)
    {
        // Animates from the current position to absolute x and y, with a fresh animator on each
        // call.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("x", x), PropertyValuesHolder.ofFloat("y", y));
        animator.setDuration(ms);
        animator.start();
    }

    // Fades the view out.
    public static void hideView(View view)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f);
        animator.setDuration(500);
        animator.start();
    }

    // Fades the view in after the delay.
    public static void pulseView(View view, int ms, int delayMs)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f);
        animator.setDuration(ms);
        animator.setStartDelay(delayMs);
        animator.start();
    }

    public static void setupFullscreen(Activity activity)
    {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
