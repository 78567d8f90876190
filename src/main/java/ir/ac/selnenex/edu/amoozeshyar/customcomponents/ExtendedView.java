package ir.ac.selnenex.edu.amoozeshyar.customcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line under an input that can draw itself in from its start edge.
 */
public class ExtendedView extends View {

    /**
     * For creation in code. The two-argument constructor is the one used when inflating from XML.
     */
    public ExtendedView(Context context) {
        super(context);
    }

    public ExtendedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Grows the line from nothing to its full width over durationMs, then runs onEnd.
     */
    public void runAnimation(int durationMs, Runnable onEnd) {
        // A pivot at x = 0 keeps the left edge fixed while the width scales.
        setPivotX(0);
        // Reset to zero width, so every run grows from nothing even if an earlier run ended at
        // full width.
        setScaleX(0f);
        animate().scaleX(1f).setDuration(durationMs).withEndAction(onEnd).start();
    }
}
