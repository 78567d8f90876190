/*
 * On each animation frame, applies the animator's current Integer value to one intro dot, either
 * as its width and height or as its background tint.
 */
package intro;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

/**
 * Applies one animated value to an intro dot: modes 0 and 2 give its size, modes 1 and 3 its colour.
 */
public class DotAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final View dot;
    private final int mode;

    public DotAnimationListener(View dot, int mode) {
        this.dot = dot;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integers, such as from an int or ARGB animator; any other
        // value type fails this cast.
        int value = (Integer) animation.getAnimatedValue();
        if (mode == 0 || mode == 2) {
            ViewGroup.LayoutParams params = dot.getLayoutParams();
            params.width = value;
            params.height = value;
            dot.setLayoutParams(params);
        } else {
            // Any mode other than 0 and 2 takes this branch and treats the value as a colour.
            ViewCompat.setBackgroundTintList(dot, ColorStateList.valueOf(value));
        }
    }
}
