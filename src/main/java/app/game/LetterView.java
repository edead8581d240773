/*
 * Wraps one ImageView with animators that are built once and reused. moveAnimator slides it with
 * xAnimator and yAnimator together, and targetAnimator follows targetX/targetY frame by frame.
 * fadeAnimator and scaleAnimator shrink it away in reset, and animator restores full alpha and
 * size afterwards. Because the animators are kept, starting one again restarts it rather than
 * adding another.
 */
package app.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * One letter tile (or the cursor) on the game screen, with the animators that move, hide and show
 * it.
 */
public final class LetterView
{
    public final ImageView view;
    public final SpinAnimator spinAnimator = new SpinAnimator();
    /**
     * Built with an end value of 0 and played together by moveAnimator, so both need real end
     * values before it starts.
     */
    public final ObjectAnimator xAnimator;
    public final ObjectAnimator yAnimator;
    public final AnimatorSet moveAnimator = new AnimatorSet();
    /**
     * Moves the view from where it is to targetX/targetY as they are when it starts.
     */
    public final ValueAnimator targetAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    /**
     * Read on every frame, so changing them while targetAnimator runs bends the path toward the
     * new point.
     */
    public float targetX;
    public float targetY;
    public final ObjectAnimator fadeAnimator;
    public final ObjectAnimator scaleAnimator;
    /**
     * Brings the view back after reset(); its duration and delay are set by the caller.
     */
    public final ObjectAnimator animator;

    /**
     * Where the view stood when targetAnimator last started; the start listener fills them.
     */
    private float startX;
    private float startY;

    public LetterView(RelativeLayout root)
    {
        view = new ImageView(root.getContext());
        // Added at construction, so views built later are drawn over earlier ones in the root.
        root.addView(view);

        xAnimator = ObjectAnimator.ofFloat(view, "x", 0.0f);
        yAnimator = ObjectAnimator.ofFloat(view, "y", 0.0f);
        moveAnimator.playTogether(xAnimator, yAnimator);

        targetAnimator.setDuration(250);
        targetAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                startX = view.getX();
                startY = view.getY();
            }
        });
        targetAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            // Linear blend: from x 100 toward 300, fraction 0.5 gives 200.
            view.setX(startX + (targetX - startX) * fraction);
            view.setY(startY + (targetY - startY) * fraction);
        });

        fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f);
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 0.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f));
        animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1.0f), PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
    }

    // Takes the letter away before a new level.
    public void reset()
    {
        // Cancelled first so a running move cannot keep setting x and y while the tile shrinks.
        moveAnimator.cancel();
        targetAnimator.cancel();
        // Half a second for both, so fade and shrink end together.
        fadeAnimator.setDuration(500);
        scaleAnimator.setDuration(500);
        fadeAnimator.start();
        scaleAnimator.start();
    }
}
