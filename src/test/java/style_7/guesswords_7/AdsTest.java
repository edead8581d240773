/*
 * Checks the ad flows through the real screens: a rewarded video for a hint when none are left, an
 * interstitial between levels, and banners on the author and complete screens.
 */
package style_7.guesswords_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import ads.RewardedAdListener;
import app.game.GameState;
import app.game.InterstitialLoader;

public class AdsTest extends AppTestBase
{
    @Test
    public void rewardedVideoGivesTheHintLetter()
    {
        ActivityGame game = play();
        // With no hints left, the hint button opens the ad screen for a result instead of spending
        // one.
        GameState.hintsLeft = 0;
        game.hintButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(ActivitySelectAds.class.getName(), request.intent.getComponent().getClassName());

        ActivitySelectAds ads = Robolectric.buildActivity(ActivitySelectAds.class, request.intent).setup().get();
        // Runs queued work so the ad screen's setup completes before the tap.
        idle(0);
        ads.findViewById(R.id.ads_video).performClick();
        assertTrue(ads.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ads).getResultCode());
        // Handing RESULT_OK back to the game places C on the first cell without touching
        // hintsLeft.
        shadowOf(game).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals('C', GameState.board[0][0].letter);
        assertEquals(0, GameState.hintsLeft);

        ads = Robolectric.buildActivity(ActivitySelectAds.class, request.intent).setup().get();
        // Tapping the root closes the screen with RESULT_CANCELED.
        ads.findViewById(R.id.root).performClick();
        assertTrue(ads.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ads).getResultCode());

        ads = Robolectric.buildActivity(ActivitySelectAds.class, request.intent).setup().get();
        ads.findViewById(R.id.ads_video).setVisibility(View.GONE);
        ads.findViewById(R.id.progress).setVisibility(View.VISIBLE);
        // Calls the listener directly with a failed load, after setting the controls as they look
        // while a video loads.
        new RewardedAdListener(ads).onAdFailedToLoad(new AdRequestError(3, "no fill"));
        assertEquals(View.VISIBLE, ads.findViewById(R.id.ads_video).getVisibility());
        assertEquals(View.GONE, ads.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void interstitialShowsOnEveryTenthLevel()
    {
        // Index 7 is the eighth level; the first Next leads to index 8 and the second to 9, the
        // tenth.
        savePreference("level_index" + "en", 7);
        ActivityGame game = play();
        InterstitialAd loaded = InterstitialLoader.interstitialAd;
        assertNotNull(loaded);
        solveAndTapNext(game);
        // No interstitial on this move: the same ad is still held.
        assertSame(loaded, InterstitialLoader.interstitialAd);

        solveAndTapNext(game);
        assertEquals(9, GameState.levelIndex);
        assertNotNull(InterstitialLoader.interstitialAd);
        // On the move to the tenth level a different ad is held.
        assertNotSame(loaded, InterstitialLoader.interstitialAd);
    }

    @Test
    public void authorAndCompleteShowABannerAlongTheBottom()
    {
        ActivityMain main = launcher();
        main.findViewById(R.id.author).performClick();
        assertBanner(open(main, ActivityAuthor.class));
        assertBanner(Robolectric.buildActivity(ActivityComplete.class).setup().get());
    }

    private static void assertBanner(game.BaseActivity activity)
    {
        idle(0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the layout from setContentView; addContentView appended the banner after it.
        BannerAdView banner = (BannerAdView) content.getChildAt(1);
        assertTrue(banner.loaded);
        assertEquals(activity.getString(R.string.yandex_banner_id), banner.adUnitId);
        // show gave it the screen width, one unit of height and bottom gravity, so its bottom
        // meets the content's.
        assertEquals(activity.screenSize.x, banner.getWidth());
        assertEquals(activity.unit, banner.getHeight());
        assertEquals(content.getHeight(), banner.getBottom());
    }
}
