package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;
import ir.ac.selnenex.edu.amoozeshyar.NewsPage.NewsPageActivity;

/**
 * Opens the full news page for this item and records the read for the badge counters.
 */
public class NewsOpenClickListener implements View.OnClickListener {

    public final News news;
    public final NewsAdapter.NewsViewHolder holder;
    public final NewsAdapter adapter;

    public NewsOpenClickListener(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder, News news) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        // The seen badge is hidden at once, before the page opens.
        holder.seenBadge.setVisibility(View.INVISIBLE);
//            Convert Model News To String
        Gson jsonTool = new Gson();
        // The model is serialised to a string so it can travel as an intent extra.
        String newsJson = jsonTool.toJson(news);

//            Define Intent And Put Extras For Next Activity
        Intent intent = new Intent(
                adapter.context, NewsPageActivity.class);

//            Sending News As String
        intent.putExtra("NewsModel", newsJson);
        intent.putExtra("Position", holder.getAdapterPosition());
        intent.putExtra("IsMain", adapter.isMain);

//            Decrement Badge Count, once per item: an item already seen is no longer in the unread count
        if (!news.isSeen()) {
            if (adapter.isMain){
                G.ReadCountDecrementNews++;
            } else {
                G.ReadCountDecrementLearns++;
            }
            news.setSeen(true);
        }

        // The clicked position is remembered so the result from request code 10001 can be matched
        // to this row.
        adapter.selectedPosition = holder.getAdapterPosition();

        ((Activity) adapter.context).startActivityForResult(intent, 10001);
    }

}
