package home;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import app.player.ResultCallback;

import homescreen.ContactUsPresenter;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Financial;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of users/GetFinancial: the statement rows go to the view through ResultCallback.
 */
public class FinancialCallback implements Callback<BasePojo<Financial>> {
    public final ContactUsPresenter presenter;
    /**
     * The loading dialog the presenter opened for this one call; each request gets its own.
     */
    public final AlertDialog dialog;

    public FinancialCallback(ContactUsPresenter presenter, AlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BasePojo<Financial>> call, Response<BasePojo<Financial>> response) {
        if (presenter.view == null) return;
        AppHelper.handlePojoResponse(response, presenter.view, dialog, new ResultCallback(this, response, dialog));
    }

    @Override
    public void onFailure(Call<BasePojo<Financial>> call, Throwable t) {
        // failed dismisses this dialog and shows an error only while a view is still set.
        presenter.failed(dialog, t);
    }
}
