/*
 * Handles the portal's answer to deleting a reservation. It holds the presenter, the loading
 * dialog and the deleted row's id, and passes the response to handlePojoResponse. The success step
 * updates the view and then asks again for the balance.
 */
package foodreservation;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A deleted reservation leaves the list, and the refunded balance is read again.
 */
public class DeleteReserveCallback implements Callback<BasePojo<Boolean>> {
    public final FoodReservationPresenter presenter;
    public final AlertDialog dialog;
    /**
     * The same id the delete request was made for. It is passed to removeReservedItem once the
     * delete succeeds.
     */
    public final int reservedId;

    public DeleteReserveCallback(FoodReservationPresenter presenter, AlertDialog dialog, int reservedId) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.reservedId = reservedId;
    }

    @Override
    public void onResponse(Call<BasePojo<Boolean>> call, Response<BasePojo<Boolean>> response) {
        AppHelper.handlePojoResponse(response, presenter.view, dialog, () -> {
            presenter.view.removeReservedItem(reservedId);
            dialog.dismiss();
            // loadBalance opens its own loading dialog, so this one is dismissed first to avoid
            // two being shown.
            presenter.loadBalance();
        });
    }

    @Override
    public void onFailure(Call<BasePojo<Boolean>> call, Throwable t) {
        FoodReservationPresenter.showFailure(presenter, dialog);
    }
}
