/*
 * Helpers shared by the dialog tests. Each one waits or lays out as needed before reading, since
 * dialogs, list rows and snackbars appear only after the main looper runs.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import testsupport.AppTestSupport;

/** Finds what the home screen showed: a dialog by tag, a list row, the snackbar text. */
final class DialogTestSupport {

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T shown(HomeActivity home, String tag) {
        // Waits until the fragment exists and has a view, so callers can read its widgets at once.
        AppTestSupport.until(() -> {
            DialogFragment f = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return (T) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // An exact 480 by 8000 layout gives the list room to bind many rows; a position outside
        // the laid-out rows still returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String snackbar(HomeActivity home) {
        AppTestSupport.until(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return text(home.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
    }

    static void click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // Runs the work the click posted, such as showing a dialog, before the caller continues.
        ShadowLooper.idleMainLooper();
    }
}
