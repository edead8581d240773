/*
 * Acts when an animation starts or ends, in one of two ways chosen by mode. In mode 0 the end
 * advances the game: the next level is loaded and its views refreshed and animated, or after the
 * last level the result screen opens and progress starts over. Any other mode treats the target as
 * a View, shown when the animation starts and hidden when it ends.
 */
package app.game;

import android.animation.Animator;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import drawing.Drawing;
import style_7.guesswords_7.ActivityComplete;
import style_7.guesswords_7.ActivityGame;

public final class LevelTransitionListener implements Animator.AnimatorListener {
    public final KeyEvent.Callback target;

    public final int mode;

    public LevelTransitionListener(KeyEvent.Callback target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator anim) {
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        switch (mode) {
            case 0:
                // In mode 0 the target must be an ActivityGame, or this cast fails.
                ActivityGame game = (ActivityGame) target;
                // Only while a later level exists; the last index takes the else branch.
                if (GameState.levelIndex < GameState.levels.size() - 1) {
                    GameState.levelIndex++;
                    // After the increment, levelIndex 9, 19, 29 and so on show a loaded ad, so one
                    // appears before every tenth level.
                    if (GameState.levelIndex > 0 && ((GameState.levelIndex + 1) % 10 == 0) && InterstitialLoader.interstitialAd != null) {
                        InterstitialLoader.interstitialAd.show(game);
                    }
                    // restartGame reloads board and tiles from the new levelIndex, so the update
                    // calls below see the new level.
                    GameState.restartGame(game);
                    game.updateLevelBadge();
                    game.updateLetterButtons();
                    game.updateCellAlpha();
                    game.updateCellVisibility();
                    game.updateHintButton();
                    float startX = game.levelBadge.getX();
                    Drawing.moveView(game.levelBadge, startX, 0.0f, 1000);
                    float location = game.hintButton.getX();
                    Drawing.moveView(game.hintButton, location, 0.0f, 1000);
                    Drawing.pulseView(game.hintButton, 1000, 0);
                    // Letters animate over 2000 ms at once and the cursor follows after a 2000 ms
                    // delay.
                    for (LetterView letterView: game.letterViews) {
                        letterView.animator.setDuration(2000L);
                        letterView.animator.setStartDelay(0L);
                        letterView.animator.start();
                    }
                    game.cursorView.animator.setDuration(2000L);
                    game.cursorView.animator.setStartDelay(2000L);
                    game.cursorView.animator.start();
                    for (int i = 0; i < 3; i++) {
                        for (int j = 0; j < GameState.words[i].length(); j++) {
                            Drawing.pulseView(game.cellViews[i][j], 2000, 0);
                        }
                    }
                    game.hintButton.setEnabled(GameState.isGame);
                    game.refreshViews();
                } else {
                    // last level done: show the result screen and start over
                    game.startActivity(new Intent(game, ActivityComplete.class).putExtra("result", GameState.result));
                    GameState.levelIndex = 0;
                    GameState.result = 0;
                    GameState.restartGame(game);
                    game.finish();
                    return;
                }
                break;
            default:
                ((View)target).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator anim) {
    }

    @Override
    public void onAnimationStart(Animator anim) {
        switch (this.mode) {
            case 0:
                break;
            default:
                ((View)this.target).setVisibility(View.VISIBLE);
                break;
        }
    }
}
