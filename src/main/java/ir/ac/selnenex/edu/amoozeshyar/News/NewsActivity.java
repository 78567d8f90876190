/*
 * Shows a paged list of news or learning items, chosen by the isNews extra, with news when the
 * extra is absent. loadPage sends the current pageIndex; a page with items is appended to the
 * adapter's list and advances the index, and an empty page stops further loading. The scroll
 * listener calls loadPage again whenever the list can no longer scroll down. isLoading and hasMore
 * together keep to one request in flight and none after the last page. Coming back from an opened
 * item replaces that row with the item the item page returns.
 */
package ir.ac.selnenex.edu.amoozeshyar.News;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.adapters.NewsAdapter;
import app.helpers.AppHelper;
import callbacks.NewsCallbacks;
import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;
import ir.ac.selnenex.edu.amoozeshyar.Base.BaseView;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.NewsBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The news list (Documents/GetNews) or, with isNews false, the learning list (Documents/GetLearns),
 * a page at a time as the list is scrolled to its end.
 */
public class NewsActivity extends BaseActivity implements BaseView {

    /** Intent extra: true for news, false for learning items. */
    public static final String IS_NEWS = "isNews";

    public boolean isNews;
    public NewsAdapter adapter;
    public NewsCallbacks callbacks;
    public RecyclerView newsRecycler;
    public TextView titleText;
    /**
     * Pages count from 1, and this holds the next page to request.
     */
    public int pageIndex = 1;
    /**
     * isLoading blocks a second request while one is pending. hasMore turns false for good once an
     * empty page arrives.
     */
    public boolean isLoading, hasMore = true;

    public static void start(Context context, boolean isNews) {
        context.startActivity(new Intent(context, NewsActivity.class).putExtra(IS_NEWS, isNews));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        isNews = getIntent().getBooleanExtra(IS_NEWS, true);
        BindView();
        titleText.setText(isNews ? "اخبار" : "آموزش");
        callbacks = new NewsCallbacks(this);
        // The adapter starts with an empty list, which loadPage fills in place.
        adapter = new NewsAdapter(new ArrayList<>(), this, callbacks, callbacks, isNews);
        newsRecycler.setLayoutManager(new LinearLayoutManager(this));
        newsRecycler.setAdapter(adapter);
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom of the list. onScrolled fires on
                // every scroll step, so the two flags keep it from sending duplicate or needless
                // requests.
                if (!recyclerView.canScrollVertically(1) && hasMore && !isLoading)
                    loadPage();
            }
        });
        // Loads the first page without waiting for a scroll.
        loadPage();
    }

    public void loadPage() {
        // Set before the request so that scroll events during it do not start another.
        isLoading = true;
        AlertDialog dialog = AppHelper.showLoadingDialog(this);
        NewsBody body = new NewsBody();
        body.setPageIndex(pageIndex);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<BasePojo<News>> call = isNews ? apiService.GetNews(body) : apiService.GetLearns(body);
        call.enqueue(new Callback<BasePojo<News>>() {
            @Override
            public void onResponse(Call<BasePojo<News>> call, Response<BasePojo<News>> response) {
                // Cleared on both the response and failure paths before anything else, so paging
                // can go on after either.
                isLoading = false;
                AppHelper.handlePojoResponse(response, NewsActivity.this, dialog, () -> {
                    List<News> items = AppHelper.jsonToType(response.body().getResultObject(),
                            new TypeToken<List<News>>() {}.getType());
                    // Any empty page ends paging. Only an empty first page means there is nothing
                    // to show, so only that case warns.
                    if (items.isEmpty()) {
                        hasMore = false;
                        if (pageIndex == 1)
                            ShowWarning("اطلاعاتی یافت نشد");
                    } else {
                        // Example: with 20 rows shown and 10 new items, start is 20 and rows 20 to
                        // 29 are inserted. pageIndex then moves on only because this page had
                        // items.
                        int start = adapter.newsList.size();
                        adapter.newsList.addAll(items);
                        adapter.notifyItemRangeInserted(start, items.size());
                        pageIndex++;
                    }
                    dialog.dismiss();
                });
            }

            @Override
            public void onFailure(Call<BasePojo<News>> call, Throwable t) {
                // pageIndex is left unchanged, so the next scroll to the end asks for the same
                // page again.
                isLoading = false;
                ShowError(getString(R.string.news_load_failed));
                dialog.dismiss();
            }
        });
    }

    /**
     * The news page (request 10001) returns the item as the portal now has it (seen, views,
     * likes); it replaces the row that was opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // NewsModel carries the item as JSON. selectedPosition must still point at the row
            // that was opened.
            News news = new Gson().fromJson(data.getStringExtra("NewsModel"), News.class);
            adapter.newsList.set(adapter.selectedPosition, news);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
    }

    @Override
    public void BindView() {
        newsRecycler = findViewById(R.id.rv_News);
        titleText = findViewById(R.id.txt_Title_News);
        // The back button only finishes this screen, with no result set.
        findViewById(R.id.btn_Back_News).setOnClickListener(v -> finish());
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
        // Routes to the base class's ShowWaring.
        super.ShowWaring(this, warningText);
    }

    @Override
    public Context context() {
        return this;
    }
}
