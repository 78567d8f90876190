package foodreservation;

import android.app.AlertDialog;

import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.OtherSellItems;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The extras of a meal for FoodInfoDialog (and, through ReservedOtherSellsCallback, FoodReceiptDialog). The items go into results[0], the list the dialog was given, and are
 * posted on the event bus for a dialog already showing.
 */
public class OtherSellsCallback implements Callback<BasePojo<List<OtherSellItems>>> {
    public final FoodReservationPresenter presenter;
    public final AlertDialog dialog;
    /**
     * results[0] must be a non-null list that can grow; the caller keeps the array to read the
     * items.
     */
    public final List[] results;

    public OtherSellsCallback(FoodReservationPresenter presenter, AlertDialog dialog, List[] results) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.results = results;
    }

    @Override
    public void onResponse(Call<BasePojo<List<OtherSellItems>>> call, Response<BasePojo<List<OtherSellItems>>> response) {
        AppHelper.handlePojoResponse(response, presenter.view, dialog, () -> {
            // resultObject arrives untyped; the anonymous TypeToken keeps the element type so
            // jsonToType can build OtherSellItems.
            List<OtherSellItems> items = AppHelper.jsonToType(response.body().getResultObject(), new TypeToken<List<OtherSellItems>>() {
            }.getType());
            // Appended, not replaced: loading into the same list twice adds the items twice.
            results[0].addAll(items);
            // Posted for a dialog that is already showing and missed the list fill.
            EventBus.getDefault().post(items);
            dialog.dismiss();
        });
    }

    @Override
    public void onFailure(Call<BasePojo<List<OtherSellItems>>> call, Throwable t) {
        // Uses its own message instead of showFailure's.
        presenter.view.ShowError(presenter.view.context().getResources().getString(R.string.ErrorMessageFailedOtherItems));
        dialog.dismiss();
    }
}
