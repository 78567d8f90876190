/*
 * Toggles the like on one news card, reading the current state from the like icon's tag. It plays
 * the scale animation with a listener that swaps in the filled or empty heart at the end, then
 * flips the tag. It reports the new state with the news id through the adapter's itemListener,
 * cast to NewsCallbacks. Finally it updates the News model so a later bind shows the same state.
 */
package app.adapters;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import callbacks.NewsCallbacks;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;
import ir.ac.selnenex.edu.amoozeshyar.R;

public class NewsLikeClickListener implements View.OnClickListener {

    public final News news;
    public final NewsAdapter.NewsViewHolder holder;
    public final NewsAdapter adapter;

    public NewsLikeClickListener(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder, News news) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        ImageView item = (ImageView) v;
        // The tag is the Boolean set by NewsAdapter.onBindViewHolder; false means not yet liked,
        // so this branch likes.
        if (!(boolean) item.getTag()) {
            Animation.AnimationListener animationListener;
            ScaleAnimation animation;
            // setAnimation starts the scale-up, then likeAnimation attaches the listener in the
            // same click, before the animation can end, so the drawable swap still runs.
            adapter.likeAnimation(
                    animation = adapter.setAnimation(holder.likeButton),
                    animationListener = new FilledLikeAnimationListener(adapter,
                            holder.likeButton, R.drawable.likefilled, animation));
            // The tag flips at once, not at the end of the animation, so a quick second tap takes
            // the other branch.
            holder.likeButton.setTag(true);
            ((NewsCallbacks) adapter.itemListener).onLikeChanged(news.getId(), true);


            // Updating the model keeps the like after the row is rebound, since bind reads
            // isLiked.
            news.setLiked(true);

        } else {
            Animation.AnimationListener animationListener;
            ScaleAnimation animation;
            adapter.likeAnimation(
                    animation = adapter.setAnimation(holder.likeButton),
                    animationListener = new UnlikeAnimationListener(adapter,
                            holder.likeButton, R.drawable.like, animation));

            holder.likeButton.setTag(false);
            ((NewsCallbacks) adapter.itemListener).onLikeChanged(news.getId(), false);

            news.setLiked(false);


        }
    }
}
