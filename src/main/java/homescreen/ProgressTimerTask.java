package homescreen;

import android.widget.ProgressBar;

import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;

import java.util.TimerTask;

/**
 * Ticks every four seconds while a web-login code is shown: the bar (max as given) fills over the
 * code's lifetime, and when it is full the code has expired and the box is emptied.
 */
public class ProgressTimerTask extends TimerTask {
    /** Seconds a web-login code stays valid. */
    public static final int CODE_LIFETIME_SECONDS = 120;
    /** Seconds between two ticks (the schedule in HomeActivity.onCreate). */
    public static final int TICK_SECONDS = 4;

    public final HomeActivity activity;
    public final int max;
    public final ProgressBar progressBar;

    public ProgressTimerTask(HomeActivity activity, int max, ProgressBar progressBar) {
        this.activity = activity;
        this.max = max;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // the timer stops with the home screen it was started for
        if (HomeActivity.instance != activity) {
            // cancel() stops this task from ever running again.
            cancel();
            return;
        }
        // counter and the views are touched only on the UI thread.
        activity.runOnUiThread(() -> {
            // While no code is shown, the counter does not advance.
            if (activity.codeText.getText().length() == 0) return;
            activity.counter++;
            int elapsed = activity.counter * TICK_SECONDS;
            // On the 30th tick, 30 * 4 = 120 seconds have passed. The code has expired, and
            // emptying the box also resets the counter.
            if (elapsed >= CODE_LIFETIME_SECONDS) {
                new UiUpdateRunnable(activity, null).run();
            } else {
                progressBar.setMax(max);
                // Multiplying before dividing keeps integer precision. With max 100 on the 15th
                // tick, 60 * 100 / 120 = 50, whereas 60 / 120 first would give 0.
                progressBar.setProgress(elapsed * max / CODE_LIFETIME_SECONDS);
            }
        });
    }
}
