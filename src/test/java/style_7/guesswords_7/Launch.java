/*
 * Runs the whole app once under Robolectric with native graphics on a 360x640 dp xhdpi screen. It
 * builds and sets up ActivityMain, draws its window into a bitmap, saves that as target/launch.png
 * and prints the sizes. It is a runnable start rather than a check: nothing is asserted.
 */
package style_7.guesswords_7;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start command (README): starts ApplicationMy and the launcher at a phone's size under
 * Robolectric and draws the screen into target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch
{
    @Test
    public void start() throws Exception
    {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Runs the tasks that setup posted to the main looper, so the drawing below shows their
        // results.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if the width or height is 0, so the decor view must already be laid
        // out at this point.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so a target folder must exist
        // there. try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/launch.png"))
        {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + " and "
                + activity.getClass().getSimpleName() + " (" + screen.getWidth() + "x" + screen.getHeight()
                + ", unit " + activity.unit + "); screen drawn to target/launch.png");
    }
}
