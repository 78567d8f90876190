/*
 * Receives the result of a wallet-balance request for the food reservation screen. A response goes
 * to AppHelper.handlePojoResponse with the presenter's view, the dialog and a ResultCallback built
 * from this callback, the response and the dialog. A failed call goes to
 * FoodReservationPresenter.showFailure with the same presenter and dialog.
 */
package account;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import app.player.ResultCallback;
import foodreservation.FoodReservationPresenter;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Balance;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wallet balance, shown on the food reservation screen.
 */
public class BalanceCallback implements Callback<BasePojo<Balance>> {
    public final FoodReservationPresenter presenter;
    public final AlertDialog dialog;

    public BalanceCallback(FoodReservationPresenter presenter, AlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BasePojo<Balance>> call, Response<BasePojo<Balance>> response) {
        // ResultCallback receives this object, so whatever handles a successful result can reach
        // the presenter through its public field.
        AppHelper.handlePojoResponse(response, presenter.view, dialog, new ResultCallback(this, response, dialog));
    }

    @Override
    public void onFailure(Call<BasePojo<Balance>> call, Throwable t) {
        // Retrofit calls this when no response arrived at all, for example with no connection, so
        // there is no body to inspect.
        FoodReservationPresenter.showFailure(presenter, dialog);
    }
}
