/*
 * Sends the food screen's portal requests through apiService. Each answer goes to a callback class
 * that holds this presenter and that request's loading dialog. Those callbacks reach the screen
 * through the view field, and call loadBalance again after a reservation or deletion. view must be
 * set before any load method runs, because each one opens its dialog on view.context(). Every
 * request gets its own dialog, so loadData shows two at once.
 */
package foodreservation;

import android.app.AlertDialog;

import account.BalanceCallback;
import app.helpers.AppHelper;
import app.player.ResultCallback;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.DietaryBySelfBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.DietaryPlanning;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SelfAndPlan;
import ir.ac.selnenex.edu.amoozeshyar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the dining halls with their plan, a hall's plan, the reserved meals and the balance; each
 * request shows a loading dialog that its result closes.
 */
public class FoodReservationPresenter implements FoodReservationContract {
    /**
     * Not set by the constructor. The screen must assign it before calling a load method, or
     * view.context() throws a NullPointerException.
     */
    public FoodReservationView view;
    public ApiService apiService;

    public FoodReservationPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadData() {
        // The dialog is shown before the request is queued, so it is already up while the reply is
        // on its way. SelfsCallback closes it.
        AlertDialog dialog = AppHelper.showLoadingDialog(view.context());
        apiService.GetDietaryPlaning().enqueue(new SelfsCallback(this, dialog));
        // Started alongside the hall request rather than after it. Its own callback closes its own
        // dialog.
        loadBalance();
    }

    @Override
    public void loadReservedFoods() {
        AlertDialog dialog = AppHelper.showLoadingDialog(view.context());
        apiService.GetReservedFoods().enqueue(new EntriesCallback(this, dialog));
    }

    @Override
    public void loadPlanBySelf(int selfId, int universityId) {
        AlertDialog dialog = AppHelper.showLoadingDialog(view.context());
        // The hall and its university together select which plan the portal returns. DaysCallback
        // receives the result.
        DietaryBySelfBody body = new DietaryBySelfBody();
        body.setSelfId(selfId);
        body.setUniversityId(universityId);
        apiService.GetDietaryPlanningBySelf(body).enqueue(new DaysCallback(this, dialog));
    }

    @Override
    public void loadBalance() {
        AlertDialog dialog = AppHelper.showLoadingDialog(view.context());
        // BalanceCallback gets this presenter and the dialog, the same pair every other callback
        // here receives.
        apiService.GetBalance().enqueue(new BalanceCallback(this, dialog));
    }

    /**
     * A request that did not reach the portal: the error is shown and the loading dialog closed.
     */
    public static void showFailure(FoodReservationPresenter presenter, AlertDialog dialog) {
        // Shared by every callback here for requests that never got a reply. The text comes from
        // the view's resources, so the view must still be set.
        presenter.view.ShowError(presenter.view.context().getResources().getString(R.string.ErrorMessageFailed));
        // Closes the dialog the failed request opened, so it does not stay up.
        dialog.dismiss();
    }

    /**
     * Receives the answer to loadData's hall request: the halls together with their plan.
     */
    public static class SelfsCallback implements Callback<BasePojo<SelfAndPlan>> {
        public final FoodReservationPresenter presenter;
        public final AlertDialog dialog;

        public SelfsCallback(FoodReservationPresenter presenter, AlertDialog dialog) {
            this.presenter = presenter;
            this.dialog = dialog;
        }

        @Override
        public void onResponse(Call<BasePojo<SelfAndPlan>> call, Response<BasePojo<SelfAndPlan>> response) {
            // The callback passes itself to ResultCallback along with the response and dialog.
            AppHelper.handlePojoResponse(response, presenter.view, dialog, new ResultCallback(this, response, dialog));
        }

        @Override
        public void onFailure(Call<BasePojo<SelfAndPlan>> call, Throwable t) {
            showFailure(presenter, dialog);
        }
    }

    /**
     * Receives the answer to loadReservedFoods.
     */
    public static class EntriesCallback implements Callback<BasePojo<DietaryPlanning>> {
        public final FoodReservationPresenter presenter;
        public final AlertDialog dialog;

        public EntriesCallback(FoodReservationPresenter presenter, AlertDialog dialog) {
            this.presenter = presenter;
            this.dialog = dialog;
        }

        @Override
        public void onResponse(Call<BasePojo<DietaryPlanning>> call, Response<BasePojo<DietaryPlanning>> response) {
            AppHelper.handlePojoResponse(response, presenter.view, dialog, new ResultCallback(this, response, dialog));
        }

        @Override
        public void onFailure(Call<BasePojo<DietaryPlanning>> call, Throwable t) {
            showFailure(presenter, dialog);
        }
    }
}
