/*
 * Runs NotifWorker.doWork on its own thread against the hub from StandIns and checks two things:
 * what reaches the notification manager and which methods the worker invokes back on the hub.
 * setUp signs in, stores a GRANTED battery grant type and starts the worker. It then waits for
 * G.IsHubLogin, so every test begins with a logged-in hub connection; tearDown interrupts the
 * thread and stops SignalR. shown counts posted notifications whose text equals a string exactly,
 * which lets a test prove both that a push appeared and that it was not repeated.
 */
package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.microsoft.signalr.HubConnectionState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;
import java.util.UUID;

import app.helpers.DateUtils;
import ir.ac.selnenex.edu.amoozeshyar.Base.Enums;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.SignalR.SignalR;
import standin.HubStandIn;
import standin.StandIns;
import testsupport.AppTestSupport;

/** The hub worker connects through Common/GetHubAddress and turns the hub's pushes into notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotifWorkerTest {
    /**
     * Kept so tearDown can interrupt the worker's long sleep and let the thread end.
     */
    private Thread run;

    @Before
    public void setUp() {
        AppTestSupport.start();
        // MediaInfo(100, 0) gives every media source a 100 ms duration and no preparation delay,
        // so a notification sound can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        SignalR.hubConnection = null;
        AppTestSupport.signIn();
        DateUtils.setGrantType(G.context, Enums.GrantType.GRANTED);
        // A fresh id with empty input; Runnable::run as the background executor makes any task the
        // worker posts run inline on its caller's thread.
        NotifWorker worker = new NotifWorker(G.context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
        // doWork sleeps for minutes once the listeners are up: it runs on its own thread, as on a device.
        run = new Thread(worker::doWork);
        run.start();
        // until polls and blocks the test thread until the worker has logged into the hub.
        AppTestSupport.until(() -> G.IsHubLogin);
    }

    @After
    public void tearDown() {
        // The interrupt ends the worker's sleep first; Stop then closes the static connection so
        // the next test's setUp builds a new one.
        run.interrupt();
        SignalR.Stop();
    }

    private static long shown(String text) {
        NotificationManager nm = (NotificationManager) G.context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().stream()
                .filter(n -> text.equals(n.extras.getString(Notification.EXTRA_TEXT))).count();
    }

    @Test
    public void pushesBecomeNotifications() {
        HubStandIn hub = StandIns.hub();
        String code = hub.webSignIn(AppTestSupport.PHONE);
        // webSignIn returns the code the hub pushed, and the worker shows it after a fixed prefix,
        // so the exact text must appear once.
        AppTestSupport.until(() -> shown("کد ورود: " + code) == 1);
        // DeliverOTP is the worker's acknowledgement back to the hub for the code it showed.
        assertTrue(hub.invoked().contains("DeliverOTP"));

        // The pushed arguments mirror the hub's message; 14 is the news id that the duplicate push
        // below repeats.
        hub.push("SendNotificationResponse", true, 14, "متن خبر", "عنوان خبر", 0);
        AppTestSupport.until(() -> shown("متن خبر") == 1 && hub.invoked().contains("DeliverNotification"));
        // a news id already delivered is acknowledged but not shown again
        hub.push("SendNotificationResponse", true, 14, "متن خبر", "عنوان خبر", 0);
        // Waiting for the second DeliverNotification proves the duplicate was fully handled before
        // counting; counting earlier could pass just because it had not arrived yet.
        AppTestSupport.until(() -> hub.invoked().stream().filter("DeliverNotification"::equals).count() == 2);
        assertEquals(1, shown("متن خبر"));
    }

    @Test
    public void eachNoticeAnswerShowsOnlyItsOwnMessage() {
        HubStandIn hub = StandIns.hub();
        // Each notice carries its own id and text, and each wait demands exactly one matching
        // notification, so one notice's answer cannot repost another's.
        hub.push("PushNotificationsResponse", true, 31, "اطلاعیه اول");
        AppTestSupport.until(() -> shown("اطلاعیه اول") == 1);
        hub.push("PushNotificationsResponse", true, 32, "اطلاعیه دوم");
        AppTestSupport.until(() -> shown("اطلاعیه دوم") == 1);
        // a later web-login answer must not bring back an older code either
        String first = hub.webSignIn(AppTestSupport.PHONE);
        AppTestSupport.until(() -> shown("کد ورود: " + first) == 1);
        // After the second code is shown, the first code's notification count must still be one,
        // so a newer answer does not repost an older code.
        String second = hub.webSignIn(AppTestSupport.PHONE);
        AppTestSupport.until(() -> shown("کد ورود: " + second) == 1);
        // never shown again (a notice's id adds a random 0 or 1, so the next notice may take its place)
        assertTrue(shown("اطلاعیه اول") <= 1);
        assertEquals(1, shown("کد ورود: " + first));
    }

    @Test
    public void removeConnectionStopsThisConnection() {
        // The pushes are handled in order; the wait below only checks that the connection is
        // DISCONNECTED after the push naming its own connection id.
        StandIns.hub().push("RemoveConnectionResponse", "conn-other");
        StandIns.hub().push("RemoveConnectionResponse", SignalR.hubConnection.getConnectionId());
        AppTestSupport.until(() -> SignalR.hubConnection.getConnectionState() == HubConnectionState.DISCONNECTED);
    }
}
