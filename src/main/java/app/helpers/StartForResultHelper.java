package app.helpers;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts an activity for its result; the caller sets callback before each launch and it receives
 * that launch's result.
 */
public class StartForResultHelper {
    /**
     * Read when the result arrives, not at launch, so replacing it before then sends the result to
     * the new callback.
     */
    public ActivityResultCallback<ActivityResult> callback;
    public ActivityResultLauncher<Intent> launcher;

    /**
     * Must be built before the activity is started (a field initialiser or onCreate).
     */
    public StartForResultHelper(ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A result that arrives with no callback set is dropped.
                    if (callback != null) {
                        callback.onActivityResult(result);
                    }
                });
    }
}
