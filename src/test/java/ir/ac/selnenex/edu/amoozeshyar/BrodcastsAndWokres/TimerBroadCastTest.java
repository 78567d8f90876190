/*
 * Drives the reminder path through the UI, from the home screen's weekly-programme card to
 * CourseScheduleDialog and then a course row to TimerSettingDialog. There a day and time are
 * chosen and confirmed. The test then reads the stored Timer row and the exact alarm whose action
 * is the course id. It fires that alarm under a Persian default locale and checks the notification
 * and the re-armed alarm. setUp empties Room on a worker thread, and tearDown restores the default
 * locale changed mid-test so later tests run under the original one.
 */
package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import app.dialog.CourseScheduleDialog;
import app.dialog.TimerSettingDialog;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.AmoozeshyarDataBase;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness.TimerBusiness;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;
import ir.ac.selnenex.edu.amoozeshyar.R;
import testsupport.AppTestSupport;

/** Weekly programme -> a class's reminder -> Room row and exact alarm -> TimerBroadCast notification. */
@RunWith(RobolectricTestRunner.class)
public class TimerBroadCastTest {
    /**
     * Indexed by Calendar.DAY_OF_WEEK % 7, which fits a week starting on Saturday. SATURDAY (7)
     * gives 0, the shanbeh button; SUNDAY (1) gives 1; FRIDAY (6) gives 6, the jome button.
     */
    private static final int[] DAY_BUTTONS = {R.id.btn_shanbeh_TimerSetting, R.id.btn_yekshanbeh_TimerSetting,
            R.id.btn_doshanbeh_TimerSetting, R.id.btn_seshanbeh_TimerSetting, R.id.btn_chahrshanbeh_TimerSetting,
            R.id.btn_panjshanbeh_TimerSetting, R.id.btn_jome_TimerSetting};
    /**
     * Captured when the test instance is built, before the test changes the default, so tearDown
     * can put it back.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Executors.newSingleThreadExecutor().submit(() -> AmoozeshyarDataBase.getInstance(G.context).clearAllTables()).get();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /**
     * Returns every alarm whose saved intent has this action, i.e. all alarms for one course id,
     * so a caller can check for duplicates by size.
     */
    private static List<ShadowAlarmManager.ScheduledAlarm> alarms(String action) {
        return shadowOf(G.alarmManager).getScheduledAlarms().stream()
                .filter(a -> action.equals(shadowOf(a.operation).getSavedIntent().getAction())).collect(Collectors.toList());
    }

    @Test
    public void classReminderFiresOnItsDayAndTime() {
        AppTestSupport.signIn();
        // setup() takes the activity through create, start and resume so its cards are clickable.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.crd_WeeklyProgram_Main).performClick();
        // Idling the main looper runs the click's pending work so the dialog fragment is attached
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        CourseScheduleDialog programme = (CourseScheduleDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseScheduleDialog).findFirst().get();
        RecyclerView list = programme.rootView.findViewById(R.id.rv_Courses_CSD);
        // The course list fills asynchronously, so the test waits for the adapter before laying
        // out.
        AppTestSupport.until(() -> list.getAdapter() != null);
        // A fixed 480 x 800 measure and layout makes the RecyclerView create its row views, which
        // getChildCount and getChildAt need.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick(); // "پایگاه داده", Saturday 08:00
        ShadowLooper.idleMainLooper();
        TimerSettingDialog dialog = (TimerSettingDialog) home.getSupportFragmentManager().findFragmentByTag("fragment_timerSetting");

        // remind today at this minute
        Calendar now = Calendar.getInstance();
        dialog.hourPicker.setValue(now.get(Calendar.HOUR_OF_DAY));
        dialog.minutePicker.setValue(now.get(Calendar.MINUTE));
        dialog.rootView.findViewById(R.id.btn_Confirm_TimerSetting).performClick();
        // With no day picked the confirm button keeps the dialog attached instead of saving and
        // dismissing it.
        assertTrue(dialog.isAdded()); // no day chosen yet: warned, not saved
        // The day button for today, so the reminder falls on the current weekday at the current
        // minute.
        dialog.rootView.findViewById(DAY_BUTTONS[now.get(Calendar.DAY_OF_WEEK) % 7]).performClick();
        dialog.rootView.findViewById(R.id.btn_Confirm_TimerSetting).performClick();

        int courseId = dialog.courseId;
        // The save completes asynchronously, so the test polls Room until the course's row exists.
        AppTestSupport.until(() -> TimerBusiness.getInstance().Get(courseId) != null);
        Timer timer = TimerBusiness.getInstance().Get(courseId);
        assertEquals("پایگاه داده", timer.getCourseName());
        // The stored course time stays the class's own 08:00; the chosen reminder time is not
        // written into this field.
        assertEquals("08:00", timer.getCourseTime());
        // this minute has begun already: the next one is a week away
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(String.valueOf(courseId)).get(0);
        long week = 7L * 24 * 60 * 60 * 1000;
        // One week is 604,800,000 ms. With now at 10:15:30, the reminder minute 10:15 has begun,
        // so the alarm is next week at 10:15:00, i.e. now + week − 30 s. The lower bound allows up
        // to 60 s back to the minute's start plus 1 s slack; the upper bound is the check time +
        // week.
        assertTrue(alarm.triggerAtTime > now.getTimeInMillis() + week - 61_000 && alarm.triggerAtTime <= System.currentTimeMillis() + week);

        // the alarm fires on a Persian-locale device
        Locale.setDefault(new Locale("fa", "IR"));
        shadowOf(G.alarmManager).fireAlarm(alarm);
        // fireAlarm sends the alarm's pending intent; idling the looper lets TimerBroadCast run
        // and post its notification.
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) G.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted, the only one expected in this test.
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("درس پایگاه داده", shown.extras.getString(Notification.EXTRA_TEXT));
        // and is armed again for next week
        AppTestSupport.until(() -> alarms(String.valueOf(courseId)).size() == 1);
    }
}
