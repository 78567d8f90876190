/*
 * Handles the portal's answer to reserving a meal. On success it shows the portal's message, drops
 * the meal from the plan list, closes the loading dialog and asks again for the balance. A failed
 * request goes to showFailure.
 */
package foodreservation;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A reserved meal leaves the plan list with the portal's message, and the balance is read again.
 */
public class FoodReserveCallback implements Callback<BasePojo<String>> {
    public final FoodReservationPresenter presenter;
    public final AlertDialog dialog;
    /**
     * The id of the plan row that was reserved. On success it is passed to deleteFromList.
     */
    public final int dietaryPlanningId;

    public FoodReserveCallback(FoodReservationPresenter presenter, AlertDialog dialog, int dietaryPlanningId) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.dietaryPlanningId = dietaryPlanningId;
    }

    @Override
    public void onResponse(Call<BasePojo<String>> call, Response<BasePojo<String>> response) {
        AppHelper.handlePojoResponse(response, presenter.view, dialog, () -> {
            // String.valueOf turns the result object into text, so a missing result shows as
            // "null" instead of throwing.
            presenter.view.ShowSuccess(String.valueOf(response.body().getResultObject()));
            presenter.view.deleteFromList(dietaryPlanningId);
            dialog.dismiss();
            // Called after dismiss, because loadBalance opens a new loading dialog of its own.
            presenter.loadBalance();
        });
    }

    @Override
    public void onFailure(Call<BasePojo<String>> call, Throwable t) {
        FoodReservationPresenter.showFailure(presenter, dialog);
    }
}
