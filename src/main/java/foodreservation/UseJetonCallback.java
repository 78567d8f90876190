package foodreservation;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A used jeton marks its row used and shows the code the portal returns.
 */
public class UseJetonCallback implements Callback<BasePojo<Integer>> {
    public final FoodReservationPresenter presenter;
    public final AlertDialog dialog;
    /**
     * The reservation row marked when the jeton is used.
     */
    public final int reservedId;

    public UseJetonCallback(FoodReservationPresenter presenter, AlertDialog dialog, int reservedId) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.reservedId = reservedId;
    }

    @Override
    public void onResponse(Call<BasePojo<Integer>> call, Response<BasePojo<Integer>> response) {
        // On success the row is marked and the dialog closed. A code read as 1234.0 becomes 1234
        // through intValue.
        AppHelper.handlePojoResponse(response, presenter.view, dialog, () -> {
            // resultObject is an Object, so Gson reads the code as a Double.
            presenter.view.markReserved(reservedId, ((Number) response.body().getResultObject()).intValue());
            dialog.dismiss();
        });
    }

    @Override
    public void onFailure(Call<BasePojo<Integer>> call, Throwable t) {
        FoodReservationPresenter.showFailure(presenter, dialog);
    }
}
