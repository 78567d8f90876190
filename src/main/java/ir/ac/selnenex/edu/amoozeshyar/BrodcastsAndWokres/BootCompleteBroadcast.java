package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.helpers.AppHelper;

/**
 * Target of the boot alarm (request 101010) and of BOOT_COMPLETED: runs the shared broadcast
 * actions and sets the boot alarm again. After a reboot the class reminders are armed again too,
 * since alarms do not survive it.
 */
public class BootCompleteBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("HubLogin", "onReceive: BootCompleteBroadcast");
        AppHelper.runBroadcastActions(context);
        // Runs on both paths, so each alarm or boot sets the next boot alarm.
        AppHelper.scheduleBootAlarm(context);
        // Only a real boot arms the reminders again. The alarm path leaves existing reminder
        // alarms as they are.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
            new CheckerBroadcast().prepareReminderForCloseApp(context);
    }
}
