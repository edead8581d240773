/*
 * Sets its layout and lets BaseActivity's listener measure it. It then draws four
 * language-dependent button labels and sends each tap to the matching screen.
 */
package style_7.guesswords_7;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import drawing.Drawing;

import game.BaseActivity;
import app.game.GameState;

/**
 * Launcher: play, settings, help and author buttons.
 */
public class ActivityMain extends BaseActivity
{

    // **********************************************************************

    // *** Populate views

    @Override public final void populateViews()
    {
        // Each button is seven units wide and one unit tall, labelled from the play, settings,
        // help and author strings for the current language.
        Drawing.setButtonLabel(this, findViewById(R.id.play), unit, 7.0f, Drawing.getStringResource(this, "play"));
        Drawing.setButtonLabel(this, findViewById(R.id.settings), unit, 7.0f, Drawing.getStringResource(this, "settings"));
        Drawing.setButtonLabel(this, findViewById(R.id.help), unit, 7.0f, Drawing.getStringResource(this, "help"));
        Drawing.setButtonLabel(this, findViewById(R.id.author), unit, 7.0f, Drawing.getStringResource(this, "author"));
    }

    // **********************************************************************

    // *** Activity

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.play:
            {
                // Saved state is loaded before the game starts, so it opens on the saved level for
                // the current language.
                GameState.loadState(this);
                startActivity(new Intent(this, ActivityGame.class));
                break;
            }
            case R.id.settings:
            {
                startActivity(new Intent(this, ActivitySettings.class));
                break;
            }
            case R.id.help:
            {
                startActivity(new Intent(this, ActivityHelp.class));
                break;
            }
            case R.id.author:
            {
                startActivity(new Intent(this, ActivityAuthor.class));
                break;
            }
        }
    }

    // **********************************************************************

    // *** Activity

    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        setContentView(R.layout.main);

        // Must follow setContentView, as it looks up the root view.
        initViews();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The labels follow a language chosen in settings.
        if (unit > 0)
        {
            // The first drawing happens in the layout pass, so this only redraws on later resumes.
            populateViews();
        }
    }

    // **********************************************************************

}
