package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.helpers.AppHelper;
import app.helpers.BackgroundTask;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness.TimerBusiness;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;

/**
 * Arms the TimerBroadCast alarm of every active class reminder, so the reminders go on when the
 * app is closed (HomeActivity.onDestroy) or the device restarts.
 */
public class CheckerBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        prepareReminderForCloseApp(context);
    }

    public void prepareReminderForCloseApp(Context context) {
        // A failure on any timer is logged and ends the loop, so the timers after it get no alarm
        // this time.
        try {
            for (Timer timer : TimerBusiness.getInstance().Get()) {
                // A reminder whose delay is zero or negative gets no alarm. The delay is computed
                // twice, once for the test and once for the alarm.
                if (timer.isActive() && BackgroundTask.delayToNext(timer) > 0)
                    AppHelper.setTimerAlarm(BackgroundTask.delayToNext(timer), timer.getCourseId());
            }
        } catch (Exception e) {
            Log.e("TimerTime", "prepareReminderForCloseApp: " + e);
        }
    }
}
