/*
 * Shows the settings screen: a list of language buttons with a marker behind the current one, a
 * privacy policy link and a back button. onCreate adds one ImageButton per entry of
 * GameState.languageCodes in array order, and populateViews labels child i with that language's
 * name, so button i always stands for code i. updateLayout slides the marker to
 * GameState.languageIndex times unit, lining it up with the matching row.
 */
package style_7.guesswords_7;

import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drawing.Drawing;

import game.BaseActivity;
import app.game.GameState;
import app.game.LanguageClickListener;

public class ActivitySettings extends BaseActivity
{
    /**
     * Holds exactly one ImageButton per language code, in the same order as
     * GameState.languageCodes.
     */
    public LinearLayout languageList;

    // **********************************************************************

    // *** Layout

    @Override public final void populateViews()
    {
        ((ImageView) findViewById(R.id.lang_marker)).setImageBitmap(Drawing.createRoundedBitmap(unit, unit, new RectF(unit / 6.0f, unit / 6.0f, 5 * unit / 6.0f, 5 * unit / 6.0f), unit / 8.0f, unit / 8.0f, 1));

        // The marker bitmap is inset by a sixth of a unit on each side; with unit = 60 it fills 10
        // to 50 of a 60 pixel square.
        Drawing.setButtonLabel(this, findViewById(R.id.back), unit, 1.0f, "<");

        for (int i = 0; i < GameState.languageCodes.length; i++)
        {
            // The name is looked up as "language_<code>", so every code in languageCodes needs a
            // matching string resource.
            int identifier = getResources().getIdentifier("language_" + GameState.languageCodes[i], "string", getPackageName());
            ImageButton button = (ImageButton) languageList.getChildAt(i);
            Drawing.setButtonLabel(this, button, unit, 7.0f, getString(identifier));
        }

        // Called here so the marker matches the current language once labels exist.
        updateLayout();
    }

    // **********************************************************************

    // *** Layout

    @Override public final void updateLayout()
    {
        View view = findViewById(R.id.lang_marker);
        // Languages are stacked one unit apart, so languageIndex 2 moves the marker to y = 2 ×
        // unit over 500 ms.
        Drawing.moveView(view, view.getX(), GameState.languageIndex * unit, 500);
    }

    // **********************************************************************

    // *** Activity

    @Override public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        setContentView(R.layout.settings);
        // Full-screen mode is set right after the content view, before the language list is built.
        Drawing.setupFullscreen(this);

        languageList = findViewById(R.id.ll);

        // Only the number of codes matters here; labels are added later in populateViews.
        for (String ignored : GameState.languageCodes)
        {
            ImageButton imageButton = new ImageButton(this);
            // Removing background and padding lets the label bitmap fill the button exactly.
            imageButton.setBackgroundDrawable(null);
            imageButton.setSoundEffectsEnabled(false);
            imageButton.setPadding(0, 0, 0, 0);
            imageButton.setOnClickListener(new LanguageClickListener(this));
            languageList.addView(imageButton);
        }

        initViews();
    }

    // **********************************************************************

    // *** Activity

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.pp:
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)));

                // The intent starts only when some app can handle it, since startActivity throws
                // ActivityNotFoundException when none can.
                if(intent.resolveActivity(getPackageManager()) != null)
                {
                    startActivity(intent);
                }

                break;
            }
            case R.id.back:
            {
                finish();
                break;
            }
        }
    }

    // **********************************************************************

}
