/*
 * Receives the portal's answer to the universities request started by
 * ContactUsPresenter.getBranchInformation. It hands the answer and its loading dialog to
 * AppHelper.handlePojoResponse, and sends transport failures to the presenter's shared failed
 * method.
 */
package home;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import app.player.ResultCallback;

import homescreen.ContactUsPresenter;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.University;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of Users/GetBranchInformation: the universities go to the view through ResultCallback.
 */
public class BranchCallback implements Callback<BasePojo<University>> {
    /**
     * Gives the answer its view and its failure handling, so both follow the presenter's rules.
     */
    public final ContactUsPresenter presenter;
    public final AlertDialog dialog;

    public BranchCallback(ContactUsPresenter presenter, AlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BasePojo<University>> call, Response<BasePojo<University>> response) {
        // The answer can arrive after the home screen is gone; with no view it is dropped.
        if (presenter.view == null) return;
        AppHelper.handlePojoResponse(response, presenter.view, dialog, new ResultCallback(this, response, dialog));
    }

    @Override
    public void onFailure(Call<BasePojo<University>> call, Throwable t) {
        presenter.failed(dialog, t);
    }
}
