/*
 * Checks the start path of the app: the first English level fills letter views 0 to 8 with its
 * nine letters, sorted in the tray, while letter view 9 is gone.
 */
package style_7.guesswords_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase
{
    @Test
    public void launcherPlayOpensTheFirstEnglishLevel()
    {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationMy);
        ActivityGame game = play();
        assertEquals("ACCDGOOTW", tray());
        assertTrue(game.unit > 0);
        assertEquals(View.VISIBLE, game.letterViews[8].view.getVisibility());
        assertEquals(View.GONE, game.letterViews[9].view.getVisibility());
    }
}
