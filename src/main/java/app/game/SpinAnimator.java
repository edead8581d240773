/*
 * Each spin turns the view to steps degrees over 75 ms and, at its end, cuts the magnitude by one
 * and flips the sign, so 10 gives 10, -9, 8, ... down to 0, eleven moves ending upright. view and
 * steps must be set before spin; the same listener drives every step.
 */
package app.game;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

// Shakes a view back and forth with a shrinking angle
public final class SpinAnimator implements Animator.AnimatorListener {
    public View view;
    public int steps;

    public void spin()
    {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", steps);
        objectAnimator.setDuration(75L);
        objectAnimator.addListener(this);
        objectAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
        //no implementation
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        if (Math.abs(steps) > 0) {
            steps = steps > 0 ? steps - 1 : steps + 1;
            steps *= -1;
            spin();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
        //no implementation
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        //no implementation
    }
}
