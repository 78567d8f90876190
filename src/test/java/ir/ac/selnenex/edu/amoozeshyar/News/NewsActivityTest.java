/*
 * Tests the news and learning lists opened from home's cards: their order, the like and share
 * buttons, and how opening an unseen item updates its badge and home's count. setUp signs in and
 * keeps the HomeActivity controller so a test can pause and resume home. open clicks a card and
 * builds the started NewsActivity, and row forces a RecyclerView layout to reach a view holder.
 * documentText and userList read the portal state under its lock so tests can compare it with what
 * the screens show.
 */
package ir.ac.selnenex.edu.amoozeshyar.News;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.NewsAdapter;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;
import ir.ac.selnenex.edu.amoozeshyar.NewsPage.NewsPageActivity;
import ir.ac.selnenex.edu.amoozeshyar.R;
import standin.PortalStandIn;
import standin.StandIns;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        AppTestSupport.start();
        AppTestSupport.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @Test
    public void cardsListNewsAndLearningAndShareTheirPage() {
        // News are listed in descending id order (13, 12, 11), and learning items likewise (22,
        // 21).
        assertEquals(Arrays.asList(13, 12, 11), ids(open(R.id.crd_News_Main)));
        NewsActivity learns = open(R.id.crd_Learn_Main);
        assertEquals(Arrays.asList(22, 21), ids(learns));

        row(learns, 0).shareButton.performClick();
        // Sharing starts a chooser; the wrapped send intent sits in EXTRA_INTENT and carries the
        // web link of learning item 22.
        Intent send = shadowOf(learns).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(G.WEB_URL + "/User/Home/ShowLearns?id=22", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void likeAndUnlikeReachThePortal() {
        NewsActivity news = open(R.id.crd_News_Main);
        // Row 2 is document 11, which starts out in the portal's liked list, so this click unlikes
        // it. Row 0 is document 13, so the next click likes it. The button's tag follows the liked
        // state.
        NewsAdapter.NewsViewHolder liked = row(news, 2);
        liked.likeButton.performClick();
        // The portal is updated asynchronously, so the test polls its liked list.
        AppTestSupport.until(() -> !userList("likedDocuments").contains(new JsonPrimitive(11)));
        assertEquals(false, liked.likeButton.getTag());

        NewsAdapter.NewsViewHolder other = row(news, 0);
        other.likeButton.performClick();
        AppTestSupport.until(() -> userList("likedDocuments").contains(new JsonPrimitive(13)));
        assertEquals(true, other.likeButton.getTag());
        assertEquals(true, news.adapter.newsList.get(0).isLiked());
    }

    @Test
    public void openingAnUnseenItemLowersTheBadgeOnce() {
        NewsActivity news = open(R.id.crd_News_Main);
        // The same item is opened twice. The badge ends hidden, yet G.ReadCountDecrementNews must
        // end at 1, so the second visit does not count again.
        for (int i = 0; i < 2; i++) {
            row(news, 0).moreButton.performClick();
            Intent request = shadowOf(news).getNextStartedActivity();
            // Builds the page from the exact intent the list started, as the system would.
            NewsPageActivity page = Robolectric.buildActivity(NewsPageActivity.class, request).setup().get();
            // The page sets RESULT_OK once its document has loaded, and its body must then equal
            // the document's HTML rendered in legacy mode.
            AppTestSupport.until(() -> shadowOf(page).getResultCode() == Activity.RESULT_OK);
            assertEquals(HtmlCompat.fromHtml(documentText(13), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                    page.bodyText.getText().toString());
            // Handing the page's result back to the list is what updates the row's seen badge.
            shadowOf(news).receiveResult(request, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        }
        assertEquals(View.INVISIBLE, row(news, 0).seenBadge.getVisibility());
        assertEquals(1, G.ReadCountDecrementNews);
        assertEquals(0, G.ReadCountDecrementLearns);
        // After a pause and resume, home's news badge must read 1.
        home.pause().resume();
        assertEquals("1", ((TextView) home.get().findViewById(R.id.txt_Notif_news)).getText().toString());
        assertEquals(true, userList("seenDocuments").contains(new JsonPrimitive(13)));
    }

    NewsActivity open(int card) {
        home.get().findViewById(card).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        // Waits until the first load has produced items and also cleared isLoading, so the list is
        // complete before rows are read.
        AppTestSupport.until(() -> news.adapter.getItemCount() > 0 && !news.isLoading);
        return news;
    }

    /**
     * Measuring and laying out the list at 480x8000 px gives it room to bind the rows. Without a
     * layout, findViewHolderForAdapterPosition finds no holder.
     */
    static NewsAdapter.NewsViewHolder row(NewsActivity news, int position) {
        RecyclerView list = news.newsRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return (NewsAdapter.NewsViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Collects the item ids in adapter order, for comparing the listed order.
     */
    static List<Integer> ids(NewsActivity news) {
        List<Integer> ids = new ArrayList<>();
        for (News item : news.adapter.newsList) ids.add(item.getId());
        return ids;
    }

    /**
     * Finds a document's text in the portal state, and fails the test if the id is absent.
     */
    static String documentText(int id) {
        PortalStandIn portal = StandIns.portal();
        synchronized (portal) {
            for (JsonElement d : portal.state().getAsJsonArray("documents"))
                if (d.getAsJsonObject().get("id").getAsInt() == id)
                    return d.getAsJsonObject().get("text").getAsString();
        }
        throw new AssertionError("no document " + id);
    }

    /**
     * Returns a deep copy of the named array of student 1001, so the caller can inspect it after
     * the lock is released while the portal keeps changing its own.
     */
    static JsonArray userList(String name) {
        PortalStandIn portal = StandIns.portal();
        synchronized (portal) {
            for (JsonElement s : portal.state().getAsJsonArray("students"))
                if (s.getAsJsonObject().get("userId").getAsInt() == 1001)
                    return s.getAsJsonObject().getAsJsonArray(name).deepCopy();
        }
        throw new AssertionError("no main student");
    }
}
