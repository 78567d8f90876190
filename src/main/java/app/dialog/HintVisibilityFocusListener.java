package app.dialog;

import android.view.View;

/**
 * Hides the main image while the comment input has focus, giving the keyboard room.
 */
public final class HintVisibilityFocusListener implements View.OnFocusChangeListener {
    // attributes
    public final CommentDialog dialog;

    //  hide the main image while the comment input has focus
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        dialog.mainImage.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
    }

    public HintVisibilityFocusListener(CommentDialog dialog){
        this.dialog = dialog;
    }
}
