/*
 * Handles the intro's buttons. Next moves the pager on while pages remain; otherwise login starts
 * and the intro finishes, so Back does not return to it.
 */
package intro;

import android.content.Intent;
import android.view.View;

import ir.ac.selnenex.edu.amoozeshyar.IntroSlider.IntroActivity;
import ir.ac.selnenex.edu.amoozeshyar.Login.LoginActivity;

/**
 * The intro's two buttons: 0 is login, 1 is next (on the last page, next goes to login too).
 */
public class IntroClickListener implements View.OnClickListener {
    /**
     * Pages are counted from 0, so 3 is the fourth page.
     */
    private static final int LAST_PAGE_INDEX = 3;

    private final IntroActivity activity;
    private final int button;

    public IntroClickListener(IntroActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Login, button 0, always falls through; next only moves from pages 0 to 2, for example
        // from page 2 to page 3.
        if (button == 1 && activity.viewPager.getCurrentItem() < LAST_PAGE_INDEX) {
            activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
            return;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
