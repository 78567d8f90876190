/*
 * Handles clicks on GradeDetailDialog's buttons. Action 0 closes the dialog. Any other action
 * opens FullGradeDetailActivity from the dialog's activity and then closes the dialog.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import ir.ac.selnenex.edu.amoozeshyar.OtherPage.GradeDetailFull.FullGradeDetailActivity;

import java.util.Objects;

public final class GradeDetailListener implements View.OnClickListener {
    public final int action;
    public final GradeDetailDialog owner;

    public GradeDetailListener(GradeDetailDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                owner.dismiss();
                return;
            default:
                GradeDetailDialog owner = this.owner;
                Objects.requireNonNull(owner);
                final Intent intent = new Intent(owner.requireActivity(), FullGradeDetailActivity.class);
                // The activity is started before dismiss, while the fragment is still attached.
                // requireActivity throws if it is not attached.
                owner.startActivity(intent);
                owner.dismiss();
                return;
        }
    }
}
