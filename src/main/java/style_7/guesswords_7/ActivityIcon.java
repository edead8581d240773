/*
 * Displays an IconView as this activity's only content, built anew on each creation.
 */
package style_7.guesswords_7;

import android.app.Activity;
import android.os.Bundle;

public class ActivityIcon extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new IconView(this));
    }
}
