/*
 * Binds News items into cards with a cover image, title, date line, summary, unread badge, view
 * count and like, share and more buttons. Each bind builds fresh click listeners that hold the
 * adapter, the holder and the item. NewsLikeClickListener animates the like icon and reports the
 * change, NewsOpenClickListener opens the detail screen and records selectedPosition, and
 * NewsShareClickListener sends a link. These listeners reach back into this adapter's public
 * fields, so context must be an Activity and both listener fields must be NewsCallbacks instances.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that can display a list of {@link News}.
 */
public class NewsAdapter extends RecyclerView.Adapter {

    /**
     * Filled by copying the constructor's list, so later changes to the caller's list do not reach
     * the adapter.
     */
    public List<News> newsList = new ArrayList<>();
    public Context context;
    public NewsItemListener itemListener;
    public NewsActionsListener actionsListener;
    public boolean isMain;
    public int selectedPosition;

    /**
     * Shared by every cover load: a placeholder while loading, a fallback image on error, full
     * disk caching and high priority.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.progress_animation)
            .error(R.drawable.loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .dontAnimate()
            .dontTransform();


    public NewsAdapter(List<News> news, Context context,
                NewsItemListener itemListener, NewsActionsListener actionsListener, boolean isMain) {

        newsList.addAll(news);
        this.context = context;
        this.itemListener = itemListener;
        this.actionsListener = actionsListener;
        this.isMain = isMain;

        // With stable ids on, getItemId below gives each row its position as its id, so row 3 has
        // id 3.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new NewsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_news, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        NewsViewHolder holderTemp = (NewsViewHolder) holder;
        final News currentNews = newsList.get(position);


        holderTemp.titleView.setText(currentNews.getTitle());

        // Videos get a low-resolution thumbnail first
        boolean isVideo = currentNews.getCoverTypeText().equals("فیلم");
        // The cover URL is wrapped in a GlideUrl so the request carries the headers returned by
        // AppHelper.loadCookies. When the cover type text equals the fixed label, thumbnail(.1f)
        // first shows a copy at one tenth of the size.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(new GlideUrl(currentNews.getCover(), AppHelper.loadCookies()));
        (isVideo ? request.thumbnail(.1f) : request)
                .apply(options)
                .into(holderTemp.coverImage);

        // The badge is shown first and hidden only for seen items, so a recycled holder from a
        // seen item does not keep it hidden.
        holderTemp.seenBadge.setVisibility(View.VISIBLE);

        if (currentNews.isSeen()){
            holderTemp.seenBadge.setVisibility(View.INVISIBLE);
        }

        holderTemp.seenCountView.setText(String.valueOf(currentNews.getTotalViews()));

        // The sentence is built around the item's create date and create time.
        String dateText = "این خبر در تاریخ " + currentNews.getCreateDate() +
                " و ساعت " + currentNews.getCreateTime() + " منتشر شده است";

        holderTemp.dateView.setText(dateText);
        holderTemp.summaryView.setText(currentNews.getSummery());


        // The tag is the like state that NewsLikeClickListener reads and flips. Because it is set
        // to false just before the test, the icon and the tag follow currentNews.isLiked alone on
        // each bind.
        holderTemp.likeButton.setTag(false);
        if (currentNews.isLiked() || (boolean) holderTemp.likeButton.getTag()) {
            holderTemp.likeButton.setTag(true);
            holderTemp.likeButton.setImageResource(R.drawable.likefilled);
        } else {
            holderTemp.likeButton.setImageResource(R.drawable.like);
        }


        // New listeners are made on each bind, so the buttons act on the holder and item bound
        // now.
        holderTemp.likeButton.setOnClickListener(
                new NewsLikeClickListener(this, holderTemp, currentNews));


        holderTemp.moreButton.setOnClickListener(
                new NewsOpenClickListener(this, holderTemp, currentNews));


        holderTemp.shareButton.setOnClickListener(
                new NewsShareClickListener(this, holderTemp));

    }

    /**
     * Starts a 100 ms scale-up of the image from 1.0 to 1.1 around the pixel point 50, 50 and
     * keeps the enlarged size when done. It returns the animation so a listener can be attached.
     */
    ScaleAnimation setAnimation(ImageView image) {
        ScaleAnimation animation = new ScaleAnimation(1.f, 1.1f, 1.f, 1.1f, 50, 50);
        animation.setDuration(100);
        animation.setFillAfter(true);
        image.startAnimation(animation);
        return animation;
    }

    /**
     * Attaches the listener that swaps the icon and plays the reverse scale when the scale-up
     * ends.
     */
    void likeAnimation(ScaleAnimation animation, Animation.AnimationListener listener) {

        animation.setAnimationListener(listener);

    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;
        public TextView titleView;
        public TextView dateView;
        public TextView summaryView;
        public TextView seenBadge;
        public ImageView likeButton;
        public ImageView shareButton;
        public TextView seenCountView;
        public TextView moreButton;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.img_ImgNews_News);
            titleView = itemView.findViewById(R.id.txt_TitleNews_rvitem);
            dateView = itemView.findViewById(R.id.txt_NewsDate_rvitem);
            summaryView = itemView.findViewById(R.id.txt_Description_rvitem);
            seenBadge = itemView.findViewById(R.id.txt_newsBadge_SeenBadge);

            likeButton = itemView.findViewById(R.id.img_like_rvItemNews);
            shareButton = itemView.findViewById(R.id.img_Share_rvItemNews);

            ImageView seenCountIcon = itemView.findViewById(R.id.img_SeenCount_rvItemNews);
            seenCountView = itemView.findViewById(R.id.txt_seenCount_rvItemNews);

            moreButton = itemView.findViewById(R.id.btn_more);

        }

    }

    /**
     * Declares no methods; NewsShareClickListener casts this listener to NewsCallbacks to reach
     * its activity.
     */
    public interface NewsActionsListener {
    }

    /**
     * Declares no methods; NewsLikeClickListener casts this listener to NewsCallbacks to report
     * like changes.
     */
    public interface NewsItemListener {
    }


}
