package ir.ac.selnenex.edu.amoozeshyar.Base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.ErrorSnackbar;
import app.helpers.StartForResultHelper;

/**
 * Common base of the app's activities: status bar colour, snackbar messages and a launcher for
 * activities started for a result.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Registered while the activity is being built, before it is started, as the activity result
     * API requires.
     */
    public StartForResultHelper StartForResult = new StartForResultHelper(this);

    /**
     * The activity created last, whose fragment manager shows the receipt's confirmation sheet.
     */
    public static BaseActivity baseActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each activity created replaces the previous one here.
        baseActivity = this;
    }

    public void SetStatusBarColor(Activity activity, int color) {
        // Without this flag the window does not draw the status bar background, and the colour set
        // next would not show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        // A white bar needs dark icons to stay readable.
        if (color == Color.WHITE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The flag exists only from API 23. Setting it this way replaces the window's other
            // system UI flags.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void ShowSuccess(Activity activity, String message) {
        // Messages attach to android.R.id.content. The number picks the kind: 2 for success, 1 for
        // warning, 3 for error.
        new ErrorSnackbar(activity, activity.findViewById(android.R.id.content), message, 2, false, false).show();
    }

    public void ShowWaring(Activity activity, String message) {
        new ErrorSnackbar(activity, activity.findViewById(android.R.id.content), message, 1, false, false).show();
    }

    public void ShowError(Activity activity, String message) {
        new ErrorSnackbar(activity, activity.findViewById(android.R.id.content), message, 3, false, false).show();
    }
}
