/*
 * Handles each broadcast it receives by logging it, running AppHelper's shared broadcast actions
 * with the receiving context, and then scheduling the boot alarm.
 */
package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.helpers.AppHelper;

public class PowerBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String message = "onReceive: PowerBroadcast";
        Log.d("HubLogin", message);
        AppHelper.runBroadcastActions(context);
        AppHelper.scheduleBootAlarm(context);
    }
}
