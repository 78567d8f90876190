package homescreen;

import android.view.View;

import app.helpers.AppHelper;

import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;

/**
 * Puts a web-login code into the home screen's code box, spaced out, with its progress bar started
 * again; a null code empties the box. Runs on the UI thread.
 */
public class UiUpdateRunnable implements Runnable {
    public final HomeActivity activity;
    public final String code;

    public UiUpdateRunnable(HomeActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        // Resetting counter restarts the expiry count for the new code, or for none.
        activity.counter = 0;
        activity.codeProgressBar.setProgress(0);
        if (code == null) {
            activity.codeText.setText("");
            // INVISIBLE keeps the bar's space, unlike GONE, so the layout does not shift.
            activity.codeProgressBar.setVisibility(View.INVISIBLE);
        } else {
            // The spaced-out text is what the copy click takes from the box.
            activity.codeText.setText(AppHelper.spaceOutCharacters(code));
            activity.codeProgressBar.setVisibility(View.VISIBLE);
        }
    }
}
