/*
 * Sends a news item's like or unlike to the portal through a newly created API service. It reports
 * a failure through the hosting activity. A success changes nothing here.
 */
package callbacks;

import app.adapters.NewsAdapter;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.LikeDocumentBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.News.NewsActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both listeners of the news list: a like or unlike is sent to the portal, and the share link is
 * built from the hosting activity's mode.
 */
public class NewsCallbacks implements NewsAdapter.NewsItemListener, NewsAdapter.NewsActionsListener {

    public NewsActivity activity;

    public NewsCallbacks(NewsActivity activity) {
        this.activity = activity;
    }

    /**
     * newsId becomes the document id. liked false sends an unlike.
     */
    public void onLikeChanged(int newsId, boolean liked) {
        LikeDocumentBody body = new LikeDocumentBody();
        body.setDocumentId(newsId);
        body.setLike(liked);
        ApiClient.getClient().create(ApiService.class).LikeDocument(body).enqueue(new Callback<BasePojo<Boolean>>() {
            @Override
            public void onResponse(Call<BasePojo<Boolean>> call, Response<BasePojo<Boolean>> response) {
                // A missing body, as Retrofit leaves it for a non-2xx reply, gets the same message
                // as a reply whose success flag is false.
                if (response.body() == null || !response.body().isSuccess())
                    activity.ShowError("خطا در ثبت پسند");
            }

            @Override
            public void onFailure(Call<BasePojo<Boolean>> call, Throwable t) {
                // Reached only when the request itself fails, for example with no network, so the
                // message is the same as for a refused like.
                activity.ShowError("خطا در ثبت پسند");
            }
        });
    }
}
