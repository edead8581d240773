/*
 * Robolectric tests that drive the secondary screens by taps. They cover the language list and
 * privacy link in settings, help, the author links, the icon drawing, and a sweep over every
 * language. Each test starts from the launcher that the shared base class supplies, clicks a
 * button and takes the started activity from the base class's open. The checks read GameState,
 * which is static and shared by all screens and by ApplicationMy.onCreate. Tests that change it or
 * the JVM default locale leave later checks depending on what they set.
 */
package style_7.guesswords_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import app.game.GameState;

public class ScreensTest extends AppTestBase
{
    @Test
    public void settingsChoosesTheLanguage()
    {
        ActivityMain main = launcher();
        main.findViewById(R.id.settings).performClick();
        ActivitySettings settings = open(main, ActivitySettings.class);
        // Expects exactly 15 language rows, so adding or removing a language changes this number.
        assertEquals(15, settings.languageList.getChildCount());
        settings.languageList.getChildAt(2).performClick();
        idle(600);
        // The rows follow GameState's language order: tapping row 2 must set index 2 and load a
        // level of Spanish words.
        assertEquals(2, GameState.languageIndex);
        assertEquals("GATO PERRO VACA", GameState.levels.get(0));
        // The marker is expected at y = 2 * unit for row 2. The 0.5 px tolerance absorbs float
        // rounding.
        assertEquals(2 * settings.unit, settings.findViewById(R.id.lang_marker).getY(), 0.5f);

        settings.findViewById(R.id.pp).performClick();
        // Nothing resolves the VIEW intent yet, so this tap must start no activity.
        assertNull(shadowOf(settings).getNextStartedActivity());
        Intent policy = new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(R.string.privacy_policy_url)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for exactly this intent makes it resolvable, so the second tap
        // must start it with the policy URL.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(policy, browser);
        settings.findViewById(R.id.pp).performClick();
        assertEquals(policy.getData(), shadowOf(settings).getNextStartedActivity().getData());
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());

        // The next start keeps the choice; with nothing saved, a listed system language is taken.
        GameState.languageIndex = 0;
        // Running onCreate again acts as a fresh start: the saved index 2 must replace the 0 set
        // just above.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(2, GameState.languageIndex);
        // commit is synchronous, so the saved choice is gone before onCreate runs, and the system
        // locale decides.
        PreferenceManager.getDefaultSharedPreferences(settings).edit().clear().commit();
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide. It is restored in finally even if onCreate throws, so
        // later tests still see the old value.
        Locale.setDefault(new Locale("fi"));
        try
        {
            RuntimeEnvironment.getApplication().onCreate();
        }
        finally
        {
            Locale.setDefault(locale);
        }
        // Finnish is expected at list index 13.
        assertEquals(13, GameState.languageIndex);
    }

    @Test
    public void helpShowsEachTextAndATapCloses()
    {
        ActivityMain main = launcher();
        main.findViewById(R.id.help).performClick();
        ActivityHelp help = open(main, ActivityHelp.class);
        LinearLayout root = help.findViewById(R.id.root);
        assertEquals(3, root.getChildCount());
        assertEquals(help.getString(R.string.help_2_en), ((TextView) root.getChildAt(2)).getText().toString());
        // A tap on the root layout, not on a button, must finish the screen.
        root.performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void authorOpensItsLinksAndATapCloses()
    {
        ActivityMain main = launcher();
        main.findViewById(R.id.author).performClick();
        ActivityAuthor author = open(main, ActivityAuthor.class);
        assertEquals(9 * author.unit, bitmapOf(author.findViewById(R.id.text_2)).getWidth());
        author.findViewById(R.id.web_site).performClick();
        Intent intent = shadowOf(author).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.acmedev.example", intent.getDataString());
        author.findViewById(R.id.web_site_2).performClick();
        assertEquals("https://fontspring.com/", shadowOf(author).getNextStartedActivity().getDataString());
        author.findViewById(R.id.root).performClick();
        assertTrue(author.isFinishing());
    }

    @Test
    public void iconScreenDrawsTheIcon()
    {
        ActivityIcon icon = Robolectric.buildActivity(ActivityIcon.class).setup().get();
        // The content frame's first child is the view the activity set as its content.
        View view = ((android.view.ViewGroup) icon.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(view instanceof IconView);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // getPixel returns an ARGB int, so this checks the centre colour exactly, alpha included.
        assertEquals(0xFF289650, bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2));
    }

    @Test
    public void everyLanguageHasItsLevelsAndTexts() throws Exception
    {
        ActivityMain main = launcher();
        main.findViewById(R.id.settings).performClick();
        ActivitySettings settings = open(main, ActivitySettings.class);
        // Counts down, so the last tap is row 0 and GameState ends on the first language.
        for (int i = GameState.languageCodes.length - 1; i >= 0; i--)
        {
            settings.languageList.getChildAt(i).performClick();
            String code = GameState.languageCodes[i];
            // Every language code needs a raw resource named data_ plus the code. If it is
            // missing, getIdentifier returns 0 and openRawResource throws.
            int data = main.getResources().getIdentifier("data_" + code, "raw", main.getPackageName());
            String first = new BufferedReader(new InputStreamReader(main.getResources().openRawResource(data), StandardCharsets.UTF_8)).readLine();
            // The first line must be three words of 1 to 9 uppercase letters split by single
            // spaces. For example, "GATO PERRO VACA" passes, while "gato" or a double space fails;
            // the code in the message names the failing language.
            assertTrue(code, first.matches("\\p{Lu}{1,9} \\p{Lu}{1,9} \\p{Lu}{1,9}"));

            ActivityGame game = play();
            char[] letters = first.replace(" ", "").toCharArray();
            Arrays.sort(letters);
            // The tray must hold the first level's letters sorted by char value. For example, GATO
            // PERRO VACA gives AAACEGOOPRRTV.
            assertEquals(code, new String(letters), tray());
            // With no hints left, the hint button is expected to open the ads choice screen.
            GameState.hintsLeft = 0;
            game.hintButton.performClick();
            open(game, ActivitySelectAds.class);
            // ActivityComplete is set up here without an intent and must not throw in any
            // language.
            Robolectric.buildActivity(ActivityComplete.class).setup();
            idle(0);
            main.findViewById(R.id.help).performClick();
            assertTrue(code, ((LinearLayout) open(main, ActivityHelp.class).findViewById(R.id.root)).getChildCount() > 0);
        }
    }
}
