/*
 * Shows one news or learning item in full. onCreate draws the copy passed in the Intent's JSON
 * extra straight away: header fields, the summary as plain body text, and the cover loaded through
 * Glide with the app's cookies. It then wires a NewsPagePresenter to this view and asks it for the
 * full document. showNews, the NewsPageView callback, redraws the header, renders the body as HTML
 * and sets the result with the updated item and its list position, so the caller can replace that
 * row.
 */
package ir.ac.selnenex.edu.amoozeshyar.NewsPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;
import ir.ac.selnenex.edu.amoozeshyar.R;
import newsfeed.NewsPagePresenter;
import newsfeed.NewsPageView;

/**
 * One news or learning item in full. Opened from the list with the extras "NewsModel" (the item as
 * JSON), "Position" and "IsMain" (news or learning); it shows the item at once, loads the full
 * document (Documents/GetDocumentById) and hands it back to the list as the result of request
 * 10001.
 */
public class NewsPageActivity extends BaseActivity implements NewsPageView {

    public NewsPagePresenter presenter;
    public ImageView coverImage;
    public TextView titleText, dateText, bodyText, seenCountText;
    /**
     * List index from the "Position" extra, 0 when absent. It is sent back unchanged in the result
     * so the caller knows which row to update.
     */
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_page);
        // Must run before fillViews, because the TextView fields stay null until BindView looks
        // them up.
        BindView();
        News news = new Gson().fromJson(getIntent().getStringExtra("NewsModel"), News.class);
        position = getIntent().getIntExtra("Position", 0);
        fillViews(news);
        // Until the full document arrives, the body shows the summary as plain text; showNews
        // replaces it with the HTML text.
        bodyText.setText(news.getSummery());
        // GlideUrl attaches the headers from AppHelper.loadCookies to the image request. The
        // placeholder shows while loading and the error drawable if the load fails.
        Glide.with(this)
                .load(new GlideUrl(news.getCover(), AppHelper.loadCookies()))
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.loading)
                .into(coverImage);
        presenter = new NewsPagePresenter(ApiClient.getClient().create(ApiService.class));
        // view is assigned before loadDocument so a response has an activity to reach. IsMain
        // defaults to true when the extra is missing.
        presenter.view = this;
        presenter.loadDocument(news.getId(), getIntent().getBooleanExtra("IsMain", true));
    }

    /**
     * Writes the fields the list copy and the full document share; onCreate and showNews both call
     * it. The date reads as date, " - ", time.
     */
    void fillViews(News news) {
        titleText.setText(news.getTitle());
        dateText.setText(news.getCreateDate() + " - " + news.getCreateTime());
        seenCountText.setText(String.valueOf(news.getTotalViews()));
    }

    @Override
    public void showNews(News news) {
        fillViews(news);
        bodyText.setText(HtmlCompat.fromHtml(news.getText(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The result is set only once the full document has arrived. Backing out earlier leaves
        // Android's default RESULT_CANCELED, so the list keeps its old item.
        setResult(RESULT_OK, new Intent()
                .putExtra("NewsModel", new Gson().toJson(news))
                .putExtra("Position", position));
    }

    @Override
    public void BindView() {
        coverImage = findViewById(R.id.img_Cover_NewsPage);
        titleText = findViewById(R.id.txt_Title_NewsPage);
        dateText = findViewById(R.id.txt_Date_NewsPage);
        bodyText = findViewById(R.id.txt_Text_NewsPage);
        seenCountText = findViewById(R.id.txt_SeenCount_NewsPage);
        findViewById(R.id.btn_Back_NewsPage).setOnClickListener(v -> finish());
    }

    @Override
    public void SetClickEffects() {
    }

    @Override
    public void ShowError(String errorText) {
        super.ShowError(this, errorText);
    }

    @Override
    public void ShowSuccess(String successText) {
        super.ShowSuccess(this, successText);
    }

    @Override
    public void ShowWarning(String warningText) {
        super.ShowWaring(this, warningText);
    }

    @Override
    public Context context() {
        return this;
    }
}
