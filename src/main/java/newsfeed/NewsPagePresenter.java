package newsfeed;

import android.app.AlertDialog;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.DocumentBody;
import ir.ac.selnenex.edu.amoozeshyar.R;

/**
 * Loads one document (Documents/GetDocumentById) for the news page: a news item through
 * NewsCallback, a learning item through NewsItemCallback.
 */
public class NewsPagePresenter {
    /**
     * Must be set before loadDocument, which reads its context at once. The callbacks use it again
     * when the answer arrives.
     */
    public NewsPageView view;
    public ApiService apiService;

    public NewsPagePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadDocument(int documentId, boolean isMain) {
        AlertDialog dialog = AppHelper.showLoadingDialog(view.context());
        DocumentBody body = new DocumentBody();
        body.setDocumentId(documentId);
        // Both branches send the same request. isMain only picks the callback that handles the
        // answer.
        if (isMain)
            apiService.GetDocumnetById(body).enqueue(new NewsCallback(this, dialog));
        else
            apiService.GetDocumnetById(body).enqueue(new NewsItemCallback(this, dialog));
    }

    /**
     * A request that did not reach the portal: the error is shown and the loading dialog closed.
     */
    public static void showFailure(NewsPagePresenter presenter, AlertDialog dialog) {
        // The error is shown before the loading dialog is closed.
        presenter.view.ShowError(presenter.view.context().getResources().getString(R.string.news_load_failed));
        dialog.dismiss();
    }
}
