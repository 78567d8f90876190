package homescreen;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;

/**
 * Gives a home card a press effect (it shrinks a little while touched) and the numbered action of
 * ItemClickListener as its click.
 */
public final class ClickEffectHelper {

    /**
     * The touch listener never calls performClick itself. Clicks still arrive because it returns
     * false.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setClickEffect(HomeActivity activity, int action, View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // CANCEL restores the size too, so a touch that slides away does not leave the
                    // card shrunk.
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    break;
            }
            // The event is left unconsumed, so the view still sees the tap and the click listener
            // below fires.
            return false;
        });
        view.setOnClickListener(new ItemClickListener(activity, action));
    }
}
