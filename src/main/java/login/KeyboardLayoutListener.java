package login;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ac.selnenex.edu.amoozeshyar.Login.LoginActivity;

/**
 * While the keyboard is open the logo and the title are hidden and the form moves up, so the inputs
 * and the button stay in view.
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final LoginActivity activity;
    private final View root;
    private final float topPercent;
    private final float bottomPercent;
    private boolean keyboardOpen = false;

    public KeyboardLayoutListener(LoginActivity activity, View root) {
        this.activity = activity;
        this.root = root;
        // The original guide percents are read once, to restore when the keyboard closes. Both
        // guidelines must already be bound on the activity.
        topPercent = ((ConstraintLayout.LayoutParams) activity.topGuideline.getLayoutParams()).guidePercent;
        bottomPercent = ((ConstraintLayout.LayoutParams) activity.bottomGuideline.getLayoutParams()).guidePercent;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getRootView().getHeight();
        // More than a sixth of the screen covered means the keyboard is up.
        boolean open = screenHeight - visible.height() > screenHeight / 6;
        // Layout passes are frequent, and the changes below trigger more of them. Only a change of
        // state acts.
        if (open == keyboardOpen) {
            return;
        }
        keyboardOpen = open;
        activity.logoImage.setVisibility(open ? View.GONE : View.VISIBLE);
        activity.signInTitle.setVisibility(open ? View.GONE : View.VISIBLE);
        activity.topGuideline.setGuidelinePercent(open ? 0f : topPercent);
        // The bottom guide moves up by as much as the top, keeping the gap between them. For
        // example, 0.3 and 0.8 become 0 and 0.5.
        activity.bottomGuideline.setGuidelinePercent(open ? bottomPercent - topPercent : bottomPercent);
    }
}
