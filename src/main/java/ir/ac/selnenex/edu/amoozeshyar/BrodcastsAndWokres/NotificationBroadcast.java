/*
 * Holds two channel ids as constants; NotifWorker and TimerBroadCast post on the push one.
 * Receiving a broadcast does nothing.
 */
package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBroadcast extends BroadcastReceiver {
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    public static final String NOTIFICATION_CHANNEL_ID_PUSH = "11001";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
