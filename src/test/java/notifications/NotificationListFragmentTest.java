/*
 * Follows the notification list from home: opening it, the new and archived lists, showing a
 * notice, marking it seen on the portal, and closing it with back. The fragment is reached through
 * the static AppConstants.instance, which must be null again, like AppConstants.shownFragment,
 * after back. row lays a list out to reach its item views, message reads the latest alert dialog,
 * and seenOnPortal checks student 1001's seen list.
 */
package notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.adapters.NotificationAdapter;
import app.adapters.NotificationListAdapter;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.R;
import standin.PortalStandIn;
import standin.StandIns;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NotificationListFragmentTest {

    @Test
    public void listShowsNewAndArchivedOpeningMarksSeenAndBackCloses() throws InterruptedException {
        AppTestSupport.start();
        AppTestSupport.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rel_notif).performClick();
        // The fragment loads both lists asynchronously, so the test waits for 2 new notices and 1
        // archived one.
        AppTestSupport.until(() -> AppConstants.instance != null
                && AppConstants.instance.newAdapter.getItemCount() == 2
                && AppConstants.instance.archiveAdapter.getItemCount() == 1);
        NotificationListFragment list = AppConstants.instance;
        assertEquals(32, list.newAdapter.notifications.get(0).getId());
        assertEquals(33, list.archiveAdapter.notifications.get(0).getId());
        // another adapter built meanwhile leaves the shown lists as they are
        new NotificationAdapter(new ArrayList<>(), home, list);
        new NotificationListAdapter(new ArrayList<>(), home, list);
        assertEquals(2, list.newAdapter.getItemCount());
        assertEquals(1, list.archiveAdapter.getItemCount());

        // an unseen notice: shown in full, seen on the portal, the home count drops
        row(list.newRecycler, 0).performClick();
        assertEquals("نتایج ارزشیابی استاد منتشر شد", message());
        // Polls until the user's unread count has dropped to 1.
        AppTestSupport.until(() -> G.User.getUnreadSystemNotification() == 1);
        assertTrue(seenOnPortal(32));
        // After it has been seen, the row's unread dot is hidden.
        assertEquals(View.INVISIBLE, row(list.newRecycler, 0).findViewById(R.id.dot_unread).getVisibility());

        // an archived (seen) notice is only shown again
        row(list.archiveRecycler, 0).performClick();
        assertEquals("سامانه در روز جمعه به روز رسانی می شود", message());
        // Opens notice 32 again; after 300 ms and an idle looper the count must still be 1, so a
        // second open does not lower it twice.
        row(list.newRecycler, 0).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, G.User.getUnreadSystemNotification());
        // Home's notification box stays visible while a notice is still unread.
        assertEquals(View.VISIBLE, home.findViewById(R.id.notif_box_messages).getVisibility());

        // Back must remove the fragment and clear both static references.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(AppConstants.shownFragment);
        assertNull(AppConstants.instance);
        assertFalse(home.getSupportFragmentManager().getFragments().contains(list));
    }

    /**
     * A 480x2000 px layout lets the list bind its rows, so a holder exists for the position.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialog.findViewById(R.id.txt_message_dsm)).getText().toString();
    }

    /**
     * Reads student 1001's seenNotifications under the portal lock, and gives false if that
     * student is absent.
     */
    static boolean seenOnPortal(int id) {
        PortalStandIn portal = StandIns.portal();
        synchronized (portal) {
            for (JsonElement s : portal.state().getAsJsonArray("students"))
                if (s.getAsJsonObject().get("userId").getAsInt() == 1001)
                    return s.getAsJsonObject().getAsJsonArray("seenNotifications").contains(new JsonPrimitive(id));
        }
        return false;
    }
}
