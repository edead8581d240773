/*
 * Switches language on a click in the settings list: the entry's position becomes languageIndex,
 * saved under lang_index, levels are reloaded and the screen laid out again; clicking the current
 * language does nothing.
 */
package app.game;

import android.preference.PreferenceManager;
import android.view.View;

import style_7.guesswords_7.ActivitySettings;

public final class LanguageClickListener implements View.OnClickListener {
    public final ActivitySettings activity;

    public LanguageClickListener(ActivitySettings activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int index = activity.languageList.indexOfChild(v);
        if (GameState.languageIndex != index) {
            GameState.languageIndex = index;
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("lang_index", GameState.languageIndex).apply();
            GameState.loadLevels(activity);
            activity.updateLayout();
        }
    }
}
