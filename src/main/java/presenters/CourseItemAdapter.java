package presenters;

import android.app.AlertDialog;

import app.core.tasks.ActionTask;
import app.helpers.AppHelper;

import homescreen.ContactUsPresenter;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Summery;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of users/GetSummeryNewVersion (the case chooser): ActionTask's summary branch opens the
 * case dialog, or says there is nothing to choose.
 */
public class CourseItemAdapter implements Callback<BasePojo<Summery>> {
    public final ContactUsPresenter presenter;
    public final AlertDialog loading;

    public CourseItemAdapter(ContactUsPresenter presenter, AlertDialog loading) {
        this.presenter = presenter;
        this.loading = loading;
    }

    @Override
    public void onResponse(Call<BasePojo<Summery>> call, Response<BasePojo<Summery>> response) {
        // If the screen is gone, nothing is done, and the loading dialog is not dismissed here
        // either.
        if (presenter.view == null) return;
        // ActionTask is given this callback and the response; the success work runs there.
        AppHelper.handlePojoResponse(response, presenter.view, loading, new ActionTask(this, response));
        // on success handlePojoResponse leaves the loading dialog to its callback, which keeps it
        loading.dismiss();
    }

    @Override
    public void onFailure(Call<BasePojo<Summery>> call, Throwable t) {
        // The presenter gets the loading dialog so it can handle it along with the error.
        presenter.failed(loading, t);
    }
}
