/*
 * Robolectric tests of HomeActivity with a user signed in by AppTestSupport. They cover the header
 * and case switching, the case detail card and the unread badges. They also cover Back with the
 * side menu, the battery-optimisation prompt, the timer thread's lifetime, and the web sign-in
 * code fed by the hub worker. open builds and resumes the activity, then waits until the presenter
 * has replaced G.User, so assertions read the screen after its own reload. row lays out a
 * RecyclerView at a fixed size so view holders exist before a click.
 */
package ir.ac.selnenex.edu.amoozeshyar.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dialog.CaseDetailDialog;
import app.dialog.SummeryDialog;
import app.helpers.DateUtils;
import homescreen.HomeMenuFragment;
import ir.ac.selnenex.edu.amoozeshyar.Base.Enums;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;
import ir.ac.selnenex.edu.amoozeshyar.R;
import notifications.AppConstants;
import standin.StandIns;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The object signIn returns; open compares against it by identity, and one test empties its
     * summaries before launch.
     */
    UserInfo signedIn;

    @Before
    public void setUp() {
        AppTestSupport.start();
        signedIn = AppTestSupport.signIn();
    }

    HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the presenter reads the user again on its own thread
        AppTestSupport.until(() -> G.User != signedIn);
        return home;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // A 2000 px height binds every row of the short lists used here, so the holder lookup is
        // not null.
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void headerShowsCurrentCaseAndFollowsChosenCase() {
        HomeActivity home = open();
        assertEquals("سارا احمدی", text(home, R.id.txt_UserName_Main));
        assertEquals("کارشناسی مهندسی کامپیوتر", text(home, R.id.txt_FieldName_Main));
        assertEquals("واحد مرکزی", text(home, R.id.txt_UniversityName_Main));
        assertEquals("40012345", DateUtils.getStudentNumber(home));

        // The case card opens a chooser listing the user's two summaries; picking row 1 switches
        // the stored student number and the header to that case.
        home.findViewById(R.id.crd_caseChoose_Main).performClick();
        AppTestSupport.until(() -> home.getSupportFragmentManager().findFragmentByTag("fragment_caseFragment") != null);
        SummeryDialog chooser = (SummeryDialog) home.getSupportFragmentManager().findFragmentByTag("fragment_caseFragment");
        assertEquals(2, chooser.summaryList.getAdapter().getItemCount());
        row(chooser.summaryList, 1).performClick();
        assertEquals("39812345", DateUtils.getStudentNumber(home));
        assertEquals("کاردانی فناوری اطلاعات", text(home, R.id.txt_FieldName_Main));
        assertEquals("واحد شمال", text(home, R.id.txt_UniversityName_Main));
        assertEquals("فارغ التحصیل", text(home, R.id.txt_SignStatus_Main));
    }

    /** A stored student number with no summaries still opens home; closing it ends its timer thread. */
    @Test
    public void homeOpensWithNoSummariesAndItsTimerEndsWithIt() throws InterruptedException {
        // The summaries are emptied on the signed-in object before launch, while the stored number
        // still names the first case.
        signedIn.getSummery().clear();
        DateUtils.setStudentNumber(RuntimeEnvironment.getApplication(), "40012345");
        // A snapshot taken before launch lets the new java.util.Timer thread, named "Timer-N" by
        // default, be told apart from any already running.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).findFirst().get();
        home.pause().stop().destroy();
        // join waits up to five seconds; a thread still alive after that means closing the
        // activity did not cancel its timer.
        timer.join(5000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void caseCardListsTheCurrentCase() {
        HomeActivity home = open();
        home.findViewById(R.id.crd_CaseSummery_Main).performClick();
        ShadowLooper.idleMainLooper();
        CaseDetailDialog detail = (CaseDetailDialog) home.getSupportFragmentManager().findFragmentByTag("fragment_summeryDialog");
        assertEquals("40012345", detail.caseDetail.get("شماره دانشجویی"));
        assertEquals(detail.caseDetail.size(), detail.detailList.getAdapter().getItemCount());
        assertEquals("سارا احمدی", ((TextView) row(detail.detailList, 0).findViewById(R.id.txt_Value_CDD)).getText().toString());
    }

    @Test
    public void badgesFollowUnreadCounts() {
        HomeActivity home = open();
        // Badge updates are posted to the main looper, so it is idled before reading them.
        ShadowLooper.idleMainLooper();
        assertEquals("2", text(home, R.id.txt_Notif_news));
        assertEquals("2", text(home, R.id.txt_Notif_trainingcenter));
        assertEquals(View.VISIBLE, home.findViewById(R.id.notif_box_messages).getVisibility());

        G.ReadCountDecrementNews = 1;
        G.ReadCountDecrementLearns = 2;
        G.User.setUnreadSystemNotification(0);
        // With unread counts of 2, the news badge becomes 2 − 1 = 1, the learning badge 2 − 2 = 0
        // and is hidden, and zero system notifications hide the messages box.
        home.refreshBadges();
        ShadowLooper.idleMainLooper();
        assertEquals("1", text(home, R.id.txt_Notif_news));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.txt_Notif_trainingcenter).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.notif_box_messages).getVisibility());
    }

    @Test
    public void backClosesShownMenuThenTwiceWithinFiveSecondsEnds() {
        HomeActivity home = open();
        // The nav image shows HomeMenuFragment and records it in AppConstants.shownFragment, which
        // Back checks first.
        home.findViewById(R.id.img_nav_Main).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppConstants.shownFragment instanceof HomeMenuFragment);
        HomeMenuFragment menu = (HomeMenuFragment) AppConstants.shownFragment;

        // While a menu is shown, Back only removes it and clears shownFragment, without counting
        // toward exit.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(AppConstants.shownFragment);
        assertFalse(home.getSupportFragmentManager().getFragments().contains(menu));
        assertFalse(home.isFinishing());

        // a second Back after five seconds only warns again
        home.onBackPressed();
        // idleFor moves the looper clock six seconds, past the five-second window the first press
        // opened.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(6));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // This press falls within five seconds of the previous one, so the activity finishes.
        assertTrue(home.isFinishing());
    }

    @Test
    public void batteryPromptSavesTheAnswer() {
        HomeActivity home = open();
        // The prompt appears on launch while no answer is stored.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.WeNeedBatteryGood), ((TextView) prompt.findViewById(R.id.txtDesc)).getText().toString());
        prompt.findViewById(R.id.btn_Confirm_Timer).performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        // receiveResult plays the system screen returning RESULT_OK, which the activity stores as
        // GRANTED.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(Enums.GrantType.GRANTED.getValue(), DateUtils.getGrantType(home));
        // the follow-up dialog's FAQ button opens the portal's FAQ page
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_Confirm_Timer).performClick();
        assertEquals(G.WEB_URL + "/User/Home/FAQ", shadowOf(home).getNextStartedActivity().getStringExtra("WEB_URL"));
    }

    @Test
    public void batteryPromptSaysBadHealthAndRefusalIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        // A sticky ACTION_BATTERY_CHANGED with dead health is delivered to the activity's receiver
        // at launch, choosing the bad-health wording.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_DEAD));
        HomeActivity home = open();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.WeNeedBatteryBad), ((TextView) prompt.findViewById(R.id.txtDesc)).getText().toString());
        prompt.findViewById(R.id.btn_Deny).performClick();
        assertEquals(Enums.GrantType.DENIED.getValue(), DateUtils.getGrantType(home));
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // After reset, a second launch shows no dialog, because the stored DENIED answer
        // suppresses the prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void webSignInCodeShowsSpacedTheNewCodeButtonBringsAnotherAndCopiesWithoutSpaces() {
        // the hub worker needs a thread of its own (it never runs on the main thread)
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // the notification's sound needs a media info under Robolectric
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        // The worker executor is the separate thread and the task executor runs inline, so the hub
        // worker runs off the main thread while bookkeeping stays synchronous.
        Configuration config = new Configuration.Builder().setExecutor(worker).setTaskExecutor(Runnable::run).build();
        // setDelegate installs this instance so WorkManager.getInstance returns it when
        // HomeActivity queues the hub worker.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(Runnable::run), true));
        try {
            HomeActivity home = open();
            AppTestSupport.until(() -> G.IsHubLogin);
            String first = StandIns.hub().webSignIn(AppTestSupport.PHONE);
            AppTestSupport.until(() -> text(home, R.id.txt_Code_Main).length() > 0);
            // replaceAll(".", "$0 ") puts a space after every character, e.g. "123456" becomes "1
            // 2 3 4 5 6 " with a trailing space.
            assertEquals(first.replaceAll(".", "$0 "), text(home, R.id.txt_Code_Main));

            home.findViewById(R.id.btn_newcode_main).performClick();
            // Waits for a non-empty code that differs from the first, so the old text is not
            // mistaken for the new one.
            AppTestSupport.until(() -> text(home, R.id.txt_Code_Main).length() > 0
                    && !text(home, R.id.txt_Code_Main).equals(first.replaceAll(".", "$0 ")));
            String second = text(home, R.id.txt_Code_Main).replace(" ", "");
            assertTrue(second.matches("\\d{6}"));

            // Clicking the code container copies the code; the clipboard must hold the six digits
            // without the display spaces.
            home.findViewById(R.id.rl_Code_Container).performClick();
            ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(second, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            // shutdownNow interrupts the worker thread so the hub worker does not keep running
            // after the test.
            worker.shutdownNow();
        }
    }
}
