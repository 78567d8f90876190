/*
 * Runs after the user confirms in ConfirmBottomSheet and sends the matching request for the
 * receipt's reservation. Code 0 deletes the reservation, and any other code uses its jeton. Both
 * paths reach the FoodReservationPresenter through the hosting FoodReservationActivity and show a
 * loading dialog. Each then queues the call on the presenter's apiService with a callback that
 * gets the presenter, the loading dialog and the reserved id. Finally it closes the receipt dialog
 * without waiting for the reply.
 */
package app.dialog;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.FoodReservation.FoodReservationActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.GetReservedOtherSellsItemBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.UseJetonBody;
import ir.ac.selnenex.edu.amoozeshyar.R;
import foodreservation.DeleteReserveCallback;
import foodreservation.FoodReservationContract;
import foodreservation.FoodReservationPresenter;
import foodreservation.UseJetonCallback;

public final class ReserveActionCallback implements AppHelper.SuccessCallback {
    public final int action;
    public final FoodReceiptDialog dialog;

    public ReserveActionCallback(FoodReceiptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        switch (this.action) {
            case 0:
                FoodReceiptDialog dialog = this.dialog;
                // requireActivity throws if the receipt dialog is no longer attached when the
                // sheet is confirmed. The casts need a FoodReservationActivity host.
                FoodReservationContract presenter = ((FoodReservationActivity) dialog.requireActivity()).presenter;
                // The reservation is identified by its reserved id here, not by the meal id used
                // when reserving.
                int reservedId = dialog.food.getReservedId();
                FoodReservationPresenter p = (FoodReservationPresenter) presenter;
                AlertDialog loadingDialog = AppHelper.showLoadingDialog(p.view.context());

                try {
                    GetReservedOtherSellsItemBody body = new GetReservedOtherSellsItemBody();
                    body.setReservedId(reservedId);

                    p.apiService.DeleteReserve(body)
                            .enqueue(new DeleteReserveCallback(p, loadingDialog, reservedId));

                } catch (Exception ex) {
                    // This runs only if building or queueing throws. The loading dialog is closed
                    // here because no request is in flight.
                    p.view.ShowError(p.view.context().getResources().getString(R.string.ErrorMessageFailed));
                    loadingDialog.dismiss();
                }

                // The receipt dialog closes on both paths, before the server replies.
                dialog.dismiss();
                return;
            default:
                FoodReceiptDialog dialog1 = this.dialog;
                FoodReservationContract presenter1 = ((FoodReservationActivity) dialog1.requireActivity()).presenter;
                // This is the same reserved id the delete branch uses, sent in a UseJetonBody
                // instead.
                int reservedId1 = dialog1.food.getReservedId();
               FoodReservationPresenter p1 = (FoodReservationPresenter) presenter1;
                AlertDialog loadingDialog1 = AppHelper.showLoadingDialog(p1.view.context());

                try {
                    UseJetonBody body = new UseJetonBody();
                    body.setReservedId(reservedId1);

                    p1.apiService.UseJeton(body)
                            .enqueue(new UseJetonCallback(p1, loadingDialog1, reservedId1));
                } catch (Exception ex) {
                    // Queueing failed, so the error is shown and the loading dialog is closed
                    // here.
                    p1.view.ShowError(p1.view.context().getResources().getString(R.string.ErrorMessageFailed));
                    loadingDialog1.dismiss();
                }

                dialog1.dismiss();
                return;
        }
    }
}
