/*
 * Runs once at process start, before any activity, to set up app-wide state. It enables the ad SDK
 * with user consent and initializes it, loads the font used by every Drawing routine, picks the
 * game language and then loads the levels. The language is the system one when it appears in
 * GameState.languageCodes, otherwise entry 0, and a saved "lang_index" preference overrides both.
 */
package style_7.guesswords_7;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import com.yandex.mobile.ads.common.MobileAds;

import java.util.Locale;

import startup.AdsInitListener;

import drawing.Drawing;

import app.game.GameState;

public class ApplicationMy extends Application
{

    @Override public final void onCreate()
    {
        super.onCreate();

        // Consent is set before initialize so the SDK starts with it.
        MobileAds.setUserConsent(true);
        MobileAds.initialize(this, new AdsInitListener(this));

        // Stored in a static field so every later text bitmap and paint uses this font.
        Drawing.typeface = Typeface.createFromAsset(getAssets(), "fonts/gogh_extra_bold.ttf");

        String langCode;

        // LocaleList exists only from API 24 (N); older devices fall back to Locale.getDefault.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            langCode = LocaleList.getDefault().get(0).getLanguage();
        }
        else
        {
            langCode = Locale.getDefault().getLanguage();
        }

        // Falls back to the first language when the system one is not listed
        GameState.languageIndex = 0;
        // The scan starts at 1 because index 0 is already the default; a system language of "de"
        // selects its index only if "de" appears in the list.
        for (int index = 1; index < GameState.languageCodes.length; index++)
        {
            if (langCode.equalsIgnoreCase(GameState.languageCodes[index]))
            {
                GameState.languageIndex = index;
                break;
            }
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored choice from the settings screen wins over the detected language; without one
        // the detected index is kept.
        GameState.languageIndex = preferences.getInt("lang_index", GameState.languageIndex);

        // Levels load only after languageIndex has its final value, so they see the saved or
        // detected language.
        GameState.loadLevels(this);
    }

}
