package app.helpers;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import ir.ac.selnenex.edu.amoozeshyar.R;

/**
 * A message bar at the bottom of the screen, coloured by its type: 1 warning, 2 success, 3 error.
 */
public class ErrorSnackbar {
    private final Snackbar snackbar;

    /**
     * The two flags are accepted for the callers' sake; every caller passes false for both.
     */
    public ErrorSnackbar(Context context, View anchor, String message, int type, boolean b1, boolean b2) {
        // LENGTH_LONG; anchor is used to find the parent the bar is shown in.
        snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        int color;
        // Any type other than 1 or 2, including 3 and unknown values, gets the error colour.
        switch (type) {
            case 1:
                color = R.color.snackbar_warning;
                break;
            case 2:
                color = R.color.snackbar_success;
                break;
            default:
                color = R.color.snackbar_error;
                break;
        }
        // The colour resource is resolved through the given context.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, color));
    }

    public void show() {
        snackbar.show();
    }
}
