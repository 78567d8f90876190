/*
 * Does the same work as PowerBroadcast for its own broadcasts: a debug log, then
 * AppHelper.runBroadcastActions followed by scheduleBootAlarm, both given the receiving context.
 */
package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.helpers.AppHelper;

public class ScreenBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String message = "onReceive: ScreenBroadcast";
        Log.d("HubLogin", message);
        AppHelper.runBroadcastActions(context);
        AppHelper.scheduleBootAlarm(context);
    }
}
