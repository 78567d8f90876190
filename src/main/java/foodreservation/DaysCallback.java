/*
 * Receives the chosen hall's plan requested by loadPlanBySelf. The response goes to
 * handlePojoResponse together with a ResultCallback built from this callback, the response and the
 * loading dialog. A failed request goes to the presenter's shared failure path.
 */
package foodreservation;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import app.player.ResultCallback;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.DietaryPlanning;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The plan of the dining hall chosen in ChooseSelfDialog.
 */
public class DaysCallback implements Callback<BasePojo<List<DietaryPlanning>>> {
    public final FoodReservationPresenter presenter;
    /**
     * The loading dialog that loadPlanBySelf opened. It must be closed on every path, success or
     * failure.
     */
    public final AlertDialog dialog;

    public DaysCallback(FoodReservationPresenter presenter, AlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BasePojo<List<DietaryPlanning>>> call, Response<BasePojo<List<DietaryPlanning>>> response) {
        AppHelper.handlePojoResponse(response, presenter.view, dialog, new ResultCallback(this, response, dialog));
    }

    @Override
    public void onFailure(Call<BasePojo<List<DietaryPlanning>>> call, Throwable t) {
        // The request did not complete, so a generic error is shown and the loading dialog closed.
        FoodReservationPresenter.showFailure(presenter, dialog);
    }
}
