/*
 * Lists the help text for the current language in a scrolling column of text views. Resource names
 * help_0_<code>, help_1_<code> and so on are probed until one is missing, and each one found adds
 * a line read by its help_<index> name; a tap on the root is given to a CloseHelpListener.
 */
package style_7.guesswords_7;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import drawing.Drawing;

import game.BaseActivity;
import app.game.CloseHelpListener;
import app.game.GameState;

public class ActivityHelp extends BaseActivity
{


    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        setContentView(R.layout.help);

        LinearLayout root = findViewById(R.id.root);

        int index = 0;
        while (true)
        {
            // getIdentifier returns 0 for a missing name, so if help_0 and help_1 exist for the
            // language but help_2 does not, exactly two lines are added.
            int identifier = getResources().getIdentifier("help_" + index + "_" + GameState.languageCodes[GameState.languageIndex], "string", getOpPackageName());

            if (identifier == 0)
            {
                break;
            }

            TextView textView = new TextView(this);
            // The probe above only decides how many lines there are; the text itself comes from
            // Drawing.getStringResource under the shorter help_<index> name.
            textView.setText(Drawing.getStringResource(this, "help_" + index));
            textView.setTextColor(0xFFF0E0C0);
            // Sized in density-independent pixels, so the text keeps its physical size across
            // screen densities.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            root.addView(textView);

            index++;
        }


        root.setOnClickListener(new CloseHelpListener(this));
    }
}
