/*
 * Shows the final screen after the last level, with a congratulation line, the player's score out
 * of the total level count, a closing line and a back button. The score arrives as the int extra
 * "result" in the starting intent and is read in onCreate before initViews, so it is already set
 * when populateViews builds the text.
 */
package style_7.guesswords_7;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ads.BannerAd;

import drawing.Drawing;

import game.BaseActivity;
import app.game.GameState;

public class ActivityComplete extends BaseActivity
{
    public BannerAd bannerAd;
    /**
     * Number of levels the player solved, read from the intent; 0 when the extra is missing.
     */
    public int score;

    // **********************************************************************

    // *** Populate views

    @Override public final void populateViews()
    {
        ImageView view;

        // Congratulations
        view = findViewById(R.id.text_0);
        view.setImageBitmap(Drawing.createTextBitmap(Drawing.getStringResource(this, "congratulations"), 11 * unit, unit, unit, 0));

        // Completing
        String completing = Drawing.getStringResource(this, "complete");
        String result = Drawing.getStringResource(this, "result");
        // With score 7 and ten levels this yields "<complete> <result>: 7/10.", where the two
        // words come from the current language's string resources.
        String text = completing + " " + result + ": " + score + "/" + GameState.levels.size() + ".";
        view = findViewById(R.id.text_1);
        view.setImageBitmap(Drawing.createTextBitmap(text, 11 * unit, unit, unit, 0));

        // Result
        String text_0 = Drawing.getStringResource(this, "complete_0");
        view = findViewById(R.id.text_2);
        view.setImageBitmap(Drawing.createTextBitmap(text_0, 11 * unit, unit, unit, 0));

        Drawing.setButtonLabel(this, findViewById(R.id.back), unit, 1.5f, "←");

        bannerAd.show(screenSize, unit);
    }

    // **********************************************************************

    // *** Activity

    public void onClick(View view)
    {
        // Any click on a view routed here closes the screen, whichever view it is.
        finish();
    }

    // **********************************************************************

    // *** Activity

    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        Intent intent = getIntent();
        // Read before setContentView and initViews so populateViews already sees the final value.
        score = intent.getIntExtra("result", 0);

        setContentView(R.layout.complete);
        bannerAd = new BannerAd(this);

        initViews();
    }

    // **********************************************************************

}
