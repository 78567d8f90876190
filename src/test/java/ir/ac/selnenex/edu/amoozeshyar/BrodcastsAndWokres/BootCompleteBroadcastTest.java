/*
 * Robolectric tests check that BootCompleteBroadcast and PowerBroadcast rebuild the app's
 * background scheduling. That means the unique "WORKMANAGER" work, an alarm aimed back at
 * BootCompleteBroadcast, and one exact TimerBroadCast alarm per active Timer row. setUp resets the
 * hub connection, empties Room and signs in, so each test starts with no stored reminders. The
 * helpers only read state: workerQueued asks WorkManager for the unique work, and alarmAt scans
 * the shadow alarm manager.
 */
package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.AmoozeshyarDataBase;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness.TimerBusiness;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;
import ir.ac.selnenex.edu.amoozeshyar.Model.SignalR.SignalR;
import testsupport.AppTestSupport;

/** Boot, power and network events bring back the hub worker, the boot alarm and the class reminders. */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteBroadcastTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        // Clearing the static connection makes each receiver start from no hub connection rather
        // than one left by an earlier test.
        SignalR.hubConnection = null;
        // Room's clearAllTables must not run on the main thread, so it runs on a one-off executor;
        // get() blocks until the tables are empty and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(() -> AmoozeshyarDataBase.getInstance(G.context).clearAllTables()).get();
        AppTestSupport.signIn();
    }

    private static boolean workerQueued() throws Exception {
        // A non-empty list means some work exists under the unique name in any state, queued,
        // running or finished; get() blocks on WorkManager's future.
        return !WorkManager.getInstance(G.context).getWorkInfosForUniqueWork("WORKMANAGER").get().isEmpty();
    }

    private static long alarmAt(Class<?> receiver, String action) {
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(G.alarmManager).getScheduledAlarms()) {
            Intent intent = shadowOf(a.operation).getSavedIntent();
            // A null action matches any action, so only the receiver class must agree; the first
            // match in the scheduled list wins.
            if (intent.getComponent().getClassName().equals(receiver.getName()) && (action == null || action.equals(intent.getAction())))
                return a.triggerAtTime;
        }
        // -1 lies below any real trigger time, so callers can test "> now" for a set alarm and "==
        // -1" for a missing one.
        return -1;
    }

    @Test
    public void bootRearmsWorkerBootAlarmAndReminders() throws Exception {
        TimerBusiness.getInstance().Insert(new Timer(0, true, 77, "8:0", "Shanbeh", false, "پایگاه داده", "08:00", true));
        TimerBusiness.getInstance().Insert(new Timer(0, false, 78, "9:0", "Shanbeh", false, "سیستم عامل", "10:00", true));
        // The inserts complete asynchronously, so the test polls until row 78 is readable before
        // the receiver queries the stored rows.
        AppTestSupport.until(() -> TimerBusiness.getInstance().Get(78) != null);

        new BootCompleteBroadcast().onReceive(G.context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertTrue(workerQueued());
        // Comparing with the current time proves the boot alarm was set for the future, not merely
        // registered.
        assertTrue(alarmAt(BootCompleteBroadcast.class, null) > System.currentTimeMillis());
        Calendar at = Calendar.getInstance();
        // Each reminder alarm carries its course id as the intent action, so "77" selects the
        // first row's alarm; the asserts expect its stored day and time, Shanbeh and 08:00, to
        // become Saturday 08:00.
        at.setTimeInMillis(alarmAt(TimerBroadCast.class, "77"));
        assertEquals(Calendar.SATURDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(-1, alarmAt(TimerBroadCast.class, "78")); // inactive reminder
    }

    @Test
    public void withoutNetworkPowerWaitsForOne() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) G.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the receiver.
        shadowOf(cm).setActiveNetworkInfo(null);

        new PowerBroadcast().onReceive(G.context, new Intent(Intent.ACTION_POWER_CONNECTED));

        // Offline, the work is held back while the boot alarm is still set, and a network callback
        // is registered to wait for a connection.
        assertTrue(!workerQueued());
        assertTrue(alarmAt(BootCompleteBroadcast.class, null) > 0);
        // iterator().next() takes the first registered callback and throws NoSuchElementException
        // if the receiver registered none.
        ConnectivityManager.NetworkCallback monitor = shadowOf(cm).getNetworkCallbacks().iterator().next();
        assertTrue(monitor instanceof ConnectionStateMonitor);

        // The connected Wi-Fi info is installed before onAvailable is called, so the monitor finds
        // a network if it checks the active one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        monitor.onAvailable(null);
        assertTrue(workerQueued());
        // An empty callback set shows that the monitor unregisters itself once it has queued the
        // work, so it acts only once.
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }
}
