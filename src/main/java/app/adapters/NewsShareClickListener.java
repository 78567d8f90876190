/*
 * Shares the tapped news item as a plain-text link through the system chooser. It reads the item
 * from the adapter at the holder's current position. It takes the activity from the adapter's
 * actionsListener, which must be a NewsCallbacks, and uses it to pick the page path and to start
 * the chooser.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import callbacks.NewsCallbacks;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;
import ir.ac.selnenex.edu.amoozeshyar.News.NewsActivity;

public class NewsShareClickListener implements View.OnClickListener {

    public final NewsAdapter.NewsViewHolder holder;
    public final NewsAdapter adapter;

    public NewsShareClickListener(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
//            Share a link to the selected item
        NewsAdapter.NewsActionsListener actionsListener = adapter.actionsListener;
        // The holder must still be bound; otherwise getAdapterPosition returns -1 and the lookup
        // throws.
        News news = adapter.newsList.get(holder.getAdapterPosition());
        NewsActivity activity = ((NewsCallbacks) actionsListener).activity;
        Intent intent = new Intent("android.intent.action.SEND");
        // The path follows activity.isNews. For a news screen and id 42 the link is G.WEB_URL
        // followed by /User/Home/ShowNews?id=42; otherwise it uses the ShowLearns path with the
        // same id.
        String path = !activity.isNews ? "/User/Home/ShowLearns?id=" : "/User/Home/ShowNews?id=";
        String url = G.WEB_URL + path + news.getId();
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", news.getTitle());
        intent.putExtra("android.intent.extra.TEXT", url);
        activity.startActivity(Intent.createChooser(intent, "انتخاب کنید"));
    }

}
