/*
 * Receives the answer to a document request made for a news item. A response goes to
 * AppHelper.handlePojoResponse along with the presenter's view, the loading dialog and a
 * ResultCallback built from this callback. A call that got no answer goes to
 * NewsPagePresenter.showFailure instead.
 */
package newsfeed;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import app.player.ResultCallback;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A news item from Documents/GetDocumentById, shown on the news page.
 */
public class NewsCallback implements Callback<BasePojo<News>> {
    public final NewsPagePresenter presenter;
    public final AlertDialog dialog;

    public NewsCallback(NewsPagePresenter presenter, AlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BasePojo<News>> call, Response<BasePojo<News>> response) {
        AppHelper.handlePojoResponse(response, presenter.view, dialog, new ResultCallback(this, response, dialog));
    }

    @Override
    public void onFailure(Call<BasePojo<News>> call, Throwable t) {
        NewsPagePresenter.showFailure(presenter, dialog);
    }
}
