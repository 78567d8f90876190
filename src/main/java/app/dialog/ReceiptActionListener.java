/*
 * Handles clicks on FoodReceiptDialog's buttons. Action 0 closes the dialog. Action 1 and every
 * other value each open a ConfirmBottomSheet with a fixed question and a ReserveActionCallback:
 * code 0 for action 1 and code 1 for the rest. The request is therefore sent only after the user
 * confirms, and the receipt dialog stays open while the sheet is shown.
 */
package app.dialog;

import android.view.View;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;

import java.util.Objects;

public final class ReceiptActionListener implements View.OnClickListener {
    public final int action;
    public final FoodReceiptDialog owner;

    public ReceiptActionListener(FoodReceiptDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                owner.dismiss();
                return;
            case 1:
                FoodReceiptDialog owner = this.owner;
                Objects.requireNonNull(owner);
                ConfirmBottomSheet confirmBottomSheet = new ConfirmBottomSheet("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0631\u0632\u0631\u0648 \u062e\u0648\u062f \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f \u061f", new ReserveActionCallback(owner, 0));
                // The sheet is shown on BaseActivity.baseActivity's fragment manager, not on the
                // dialog's own host. Both branches use the same tag.
                confirmBottomSheet.show(BaseActivity.baseActivity.getSupportFragmentManager(), "fragment_confirmUse");
                return;
            default:
                FoodReceiptDialog owner1 = this.owner;
                Objects.requireNonNull(owner1);
                // Action 2, set on the jeton button, ends up here.
                ConfirmBottomSheet confirmBottomSheet1 = new ConfirmBottomSheet("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0698\u062a\u0648\u0646 \u062e\u0648\u062f \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f \u061f", new ReserveActionCallback(owner1, 1));
                confirmBottomSheet1.show(BaseActivity.baseActivity.getSupportFragmentManager(), "fragment_confirmUse");
                return;
        }
    }
}
