/*
 * Handles both CommentDialog button clicks: the kind given at construction picks between
 * dismissing the dialog and submitting its text. Submission reads the dialog's current type and
 * input at click time and hands the text, a contact-us type value and the dialog to the presenter
 * of the hosting HomeActivity.
 */
package app.dialog;

import android.view.View;

import ir.ac.selnenex.edu.amoozeshyar.Base.Enums;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;

/**
 * Click handler for CommentDialog buttons: kind 0 dismisses the dialog and any other kind
 * submits.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    // attributes
    public final int kind;
    public final CommentDialog dialog;


    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:{
                CommentDialog dialog = this.dialog;

                {
                    dialog.dismiss();
                }
                break;
            }
            default:{
                CommentDialog dialog = this.dialog;

                {
                    // Type 1 maps to COMMENT and 2 to OPINION; for other types a submit click does
                    // nothing. The host activity must be a HomeActivity for the cast to succeed.
                    if(dialog.type == 1){
                        ((HomeActivity) dialog.getActivity()).presenter
                                .sendContactUs(dialog.commentInput.getText().toString(),
                                        Enums.ContactUsType.COMMENT.getValue(), dialog);
                    }
                    else if(dialog.type == 2){
                        ((HomeActivity) dialog.getActivity()).presenter
                                .sendContactUs(dialog.commentInput.getText().toString(),
                                        Enums.ContactUsType.OPINION.getValue(), dialog);
                    }
                }
                break;
            }
        }
    }

    public DialogButtonClickListener(CommentDialog dialog, int kind){
        this.kind = kind;
        this.dialog = dialog;
    }
}
