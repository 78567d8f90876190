package presenters;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import homescreen.ContactUsPresenter;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Transcript;

import listeners.TranscriptListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of users/GetTranscript for the term picked in the grade detail dialog: the transcript goes
 * to the listener and the loading dialog closes; a refusal or a failed call shows an error on the
 * home screen.
 */
public class TranscriptCallback implements Callback<BasePojo<Transcript>> {
    public final ContactUsPresenter presenter;
    public final AlertDialog loading;
    public final TranscriptListener listener;
    public final HomeActivity activity;

    public TranscriptCallback(ContactUsPresenter presenter, AlertDialog loading, TranscriptListener listener, HomeActivity activity) {
        this.presenter = presenter;
        this.loading = loading;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BasePojo<Transcript>> call, Response<BasePojo<Transcript>> response) {
        // The activity, not the presenter's view, is passed, so a refusal shows its error on the
        // home screen.
        AppHelper.handlePojoResponse(response, activity, loading, () -> {
            // On success the dialog is left to this callback: the transcript goes to the listener
            // first, then the dialog closes.
            listener.onTranscript(AppHelper.jsonToClass(response.body().getResultObject(), Transcript.class));
            loading.dismiss();
        });
    }

    @Override
    public void onFailure(Call<BasePojo<Transcript>> call, Throwable t) {
        // A failed call goes to the presenter together with the loading dialog.
        presenter.failed(loading, t);
    }
}
