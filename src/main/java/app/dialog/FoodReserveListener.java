/*
 * Handles clicks on FoodInfoDialog's buttons. Action 0 closes the dialog, and any other value
 * sends a reservation for the meal with the chosen extra ids. The request goes through the
 * presenter of the hosting FoodReservationActivity, shows a loading dialog, and hands the reply to
 * FoodReserveCallback along with the meal id. The food dialog closes right after the request is
 * queued, without waiting for the reply.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.FoodReservation.FoodReservationActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.FoodReserveBody;
import ir.ac.selnenex.edu.amoozeshyar.R;
import foodreservation.FoodReservationContract;
import foodreservation.FoodReservationPresenter;
import foodreservation.FoodReserveCallback;

import java.util.List;

public final class FoodReserveListener implements View.OnClickListener {
    public final int action;
    public final FoodInfoDialog owner;

    public FoodReserveListener(FoodInfoDialog owner, int action) {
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
                FoodInfoDialog owner = this.owner;
                // These casts require the host to be a FoodReservationActivity whose presenter is
                // a FoodReservationPresenter. Any other host throws ClassCastException.
                FoodReservationContract presenter = ((FoodReservationActivity) owner.requireActivity()).presenter;
                int id = owner.food.getId();
                List<Integer> selectedIds = owner.selectedIds;
                FoodReservationPresenter p = (FoodReservationPresenter) presenter;
                AlertDialog loadingDialog = AppHelper.showLoadingDialog(p.view.context());
                try {
                    FoodReserveBody body = new FoodReserveBody();
                    // The list object itself is sent, so it holds exactly the extras counted in
                    // the shown total.
                    body.setOtherSellItemsId(selectedIds);
                    body.setDietaryPlanningId(id);
                    p.apiService.FoodReserve(body)
                            .enqueue(new FoodReserveCallback(p, loadingDialog, id));

                } catch (Exception ex) {
                    // This runs only when building or queueing the request throws. The loading
                    // dialog is closed here because the request was never queued.
                    p.view.ShowError(p.view.context().getResources().getString(R.string.ErrorMessageFailed));
                    loadingDialog.dismiss();
                }

                // The dialog closes on both the success and the failure path.
                owner.dismiss();
                return;
        }
    }
}
