package app.game;

import android.animation.Animator;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import drawing.Drawing;
import style_7.guesswords_7.ActivityComplete;
import style_7.guesswords_7.ActivityGame;

/**
 * Two roles chosen by mode: 0 moves to the next level when the animation ends; any other mode
 * shows the target view while animating and hides it afterwards.
 */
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
                // In mode 0 the target must be an ActivityGame, or the casts below fail.
                KeyEvent.Callback onClickListener = target;
                if (GameState.levelIndex < GameState.levels.size() - 1) {
                    GameState.levelIndex++;
                    // An interstitial shows on reaching level 10, 20, 30 and so on (index 9, 19,
                    // 29), and only if an ad has loaded.
                    if (GameState.levelIndex > 0 && ((GameState.levelIndex + 1) % 10 == 0) && InterstitialLoader.interstitialAd != null) {
                        InterstitialLoader.interstitialAd.show(((ActivityGame)onClickListener));
                    }
                    // restartGame saves the new index and reloads words, tiles and board from it,
                    // so every view update below must come after it.
                    GameState.restartGame((ActivityGame)onClickListener);
                    ((ActivityGame)onClickListener).updateLevelBadge();
                    ((ActivityGame)onClickListener).updateLetterButtons();
                    ((ActivityGame)onClickListener).updateCellAlpha();
                    ((ActivityGame)onClickListener).updateCellVisibility();
                    ((ActivityGame)onClickListener).updateHintButton();
                    float startX = ((ActivityGame)onClickListener).levelBadge.getX();
                    Drawing.moveView(((ActivityGame)onClickListener).levelBadge, startX, 0.0f, 1000);
                    float location = ((ActivityGame)onClickListener).hintButton.getX();
                    Drawing.moveView(((ActivityGame)onClickListener).hintButton, location, 0.0f, 1000);
                    Drawing.pulseView(((ActivityGame)onClickListener).hintButton, 1000, 0);
                    for (LetterView letterView: ((ActivityGame)onClickListener).letterViews) {
                        letterView.animator.setDuration(2000L);
                        letterView.animator.setStartDelay(0L);
                        letterView.animator.start();
                    }
                    ((ActivityGame)onClickListener).cursorView.animator.setDuration(2000L);
                    ((ActivityGame)onClickListener).cursorView.animator.setStartDelay(2000L);
                    ((ActivityGame)onClickListener).cursorView.animator.start();
                    // Each level has exactly three words; every cell of each word is animated.
                    for (int i = 0; i < 3; i++) {
                        for (int j = 0; j < GameState.words[i].length(); j++) {
                            Drawing.pulseView(((ActivityGame)onClickListener).cellViews[i][j], 2000, 0);
                        }
                    }
                    ((ActivityGame)onClickListener).hintButton.setEnabled(GameState.isGame);
                    ((ActivityGame)onClickListener).refreshViews();
                } else {
                    // last level done: show the result screen and start over
                    ((ActivityGame)onClickListener).startActivity(new Intent((ActivityGame)onClickListener, ActivityComplete.class).putExtra("result", GameState.result));
                    // restartGame saves the reset level and score, so the next game starts from
                    // the first level.
                    GameState.levelIndex = 0;
                    GameState.result = 0;
                    GameState.restartGame((ActivityGame)onClickListener);
                    ((ActivityGame)onClickListener).finish();
                    return;
                }
                break;
            default:
                ((View)target).setVisibility(4);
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
                ((View)this.target).setVisibility(0);
                break;
        }
    }
}
