/*
 * Shows the credits screen: three lines of text are drawn as bitmaps, two buttons open web pages
 * in the browser, and a banner ad sits below. onCreate inflates the layout and creates the banner
 * before initViews, and populateViews then sizes every bitmap from the base class's unit. A tap on
 * the root view is handed to a FinishActivityListener bound to this activity.
 */
package style_7.guesswords_7;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ads.BannerAd;

import drawing.Drawing;

import game.BaseActivity;
import app.game.FinishActivityListener;

public class ActivityAuthor extends BaseActivity
{
    /**
     * Created in onCreate before initViews; populateViews calls show on it, so populateViews must
     * not run before that assignment.
     */
    public BannerAd bannerAd;

    // **********************************************************************

    // *** Populate views

    @Override public final void populateViews()
    {
        ImageView view;

        // Each text bitmap is nine units wide and one unit high, so with unit = 40 the line is
        // drawn into a 360 by 40 area.
        view = findViewById(R.id.text_0);
        view.setImageBitmap(Drawing.createTextBitmap("Programming by", 9 * unit, unit, unit, 1));

        view = findViewById(R.id.text_1);
        view.setImageBitmap(Drawing.createTextBitmap("Acme-Dev", 9 * unit, unit, unit, 1));

        view = findViewById(R.id.text_2);
        view.setImageBitmap(Drawing.createTextBitmap("Thanks for the font Gogh", 9 * unit, unit, unit, 1));

        Drawing.setButtonLabel(this, findViewById(R.id.web_site), unit, 9.0f, "acmedev.example");
        Drawing.setButtonLabel(this, findViewById(R.id.web_site_2), unit, 9.0f, "FontSpring.com");

        bannerAd.show(screenSize, unit);
    }

    // **********************************************************************

    // *** Activity

    public void onClick(View view)
    {
        // Only the two link buttons are handled, and each one fires an ACTION_VIEW intent for its
        // own page; clicks from any other view id fall through and do nothing.
        switch (view.getId())
        {
            case R.id.web_site_2:
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fontspring.com/"));
                startActivity(intent);
                break;
            }

            case R.id.web_site:
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.acmedev.example"));
                startActivity(intent);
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

        setContentView(R.layout.author);
        // The banner must exist before initViews, since populateViews uses it.
        bannerAd = new BannerAd(this);

        initViews();
        findViewById(R.id.root).setOnClickListener(new FinishActivityListener(this));
    }

    // **********************************************************************

}
