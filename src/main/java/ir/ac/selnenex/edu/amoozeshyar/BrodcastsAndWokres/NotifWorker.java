/*
 * Runs as a self-rescheduling background job that keeps a SignalR hub connection listening for
 * server pushes and turns them into system notifications. Each run checks the network and a
 * ThreadGuard, then calls DoActions to reach a usable hub and attach its response handlers. It
 * then sleeps for an interval scaled by the battery factor, releases the guard and enqueues a new
 * run of itself. The OTP and system-notification handlers acknowledge the push and register a
 * follow-up handler that shows the notification. The news handler acknowledges and notifies
 * directly. DoActions fills the context field that the sound, preference and notification code
 * reads, so it must run before them.
 */
package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;


import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;


import com.google.common.collect.FluentIterable;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionState;

import app.helpers.AppHelper;
import app.helpers.DateUtils;
import helpers.ThreadGuard;

import ir.ac.selnenex.edu.amoozeshyar.Base.Enums;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SystemNotification;
import ir.ac.selnenex.edu.amoozeshyar.Model.SignalR.SignalR;
import ir.ac.selnenex.edu.amoozeshyar.R;
import ir.ac.selnenex.edu.amoozeshyar.SplashScreen.SplashActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import notifications.AppConstants;
import notifications.NotificationRefresh;

import homescreen.UiUpdateRunnable;

/**
 * State is per worker instance, so each new worker starts with an empty ids list and no prepared
 * sound player.
 */
public class NotifWorker extends Worker {
    public static boolean isAlarmRunning;
    public MediaPlayer mediaPlayer;
    /**
     * Shared by all instances and reassigned each time a notification is posted.
     */
    public static NotificationManager mNotificationManager;
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Ids of system notifications this instance has already added to the list and counted in the
     * badge.
     */
    public List<Integer> ids = new ArrayList<>();
    public Context context;
    /**
     * Set after the first InitPlayerSound, so later notifications start the same prepared player
     * again.
     */
    public boolean IsSoundInit = false;

    public NotifWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Fails at once when ThreadGuard does not accept the current thread. With no network it
     * enables a ConnectionStateMonitor on the app context and asks for a retry instead of doing
     * any work.
     */
    @Override
    public Result doWork() {
        try {
            if (AppHelper.isNetworkConnected(G.context)) {
                if(!ThreadGuard.getInstance().isCurrentThread(Thread.currentThread().getId())) {
                    Log.i("SingleTone", "doWork: " + Thread.currentThread().getId());
                    onStopped();
                    return Result.failure();
                }
                DoActions();
                int TimeToRunFirstNotification = 15;
                // The 15-minute base is divided by the battery factor and rounded to whole
                // minutes. With a factor of 2, 7.5 rounds to 8, so the thread sleeps 480000 ms.
                double value = (double) TimeToRunFirstNotification / AppHelper.getBatteryFactor(G.batteryCapacity);
                value = Math.round(value);
                Thread.sleep((long) value * 60 * 1000);
                ThreadGuard.getInstance().release(Thread.currentThread().getId());
                // The guard is released first. REPLACE under the unique name WORKMANAGER swaps any
                // existing work of that name for the new request. This line reads the context
                // field that DoActions set.
                WorkManager.getInstance(context).enqueueUniqueWork("WORKMANAGER", ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(NotifWorker.class).build());
                return Result.success();
            } else {
                new ConnectionStateMonitor().enable(G.context);
                return Result.retry();
            }
        } catch (InterruptedException e) {
            // An interrupted sleep still releases the guard, as the normal path does, before
            // asking WorkManager to retry.
            e.printStackTrace();
            ThreadGuard.getInstance().release(Thread.currentThread().getId());
            return Result.retry();
        }
    }

    /**
     * Works only when the grant type from DateUtils equals GRANTED or the home screen instance
     * exists. A connection in CONNECTING is rechecked every 10 seconds by a recursive call, which
     * blocks the calling thread meanwhile. Any other state that is not DISCONNECTED gets listeners
     * at once.
     */
    public void DoActions() {
        // Falls back to the application context for the sound player, the OTP preference read and
        // the WorkManager call.
        if (context == null)
            context = G.context;
        Log.i("HubLogin", "DoActionsBattery: " + DateUtils.getGrantType(G.context));
        if ((DateUtils.getGrantType(G.context) == Enums.GrantType.GRANTED.getValue()) || HomeActivity.instance != null) {
            Log.i("HubLogin", "doWork: working");
            if ((SignalR.hubConnection != null && SignalR.hubConnection.getConnectionState() != HubConnectionState.DISCONNECTED)) {
                if (SignalR.hubConnection.getConnectionState() == HubConnectionState.CONNECTING) {
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    DoActions();
                } else {
                    PrepareListeners(SignalR.hubConnection);
                }
            } else {
                // With no usable connection, a new hub is requested, and the listeners are prepared
                // once it is connected.
                SignalR.GetHub(() -> PrepareListeners(SignalR.hubConnection));
            }

        }
    }

    /**
     * The notification id is sent back as DeliverSystemNotification. The response's boolean,
     * together with this push's message and id, then decides in onSystemNotification whether
     * anything is shown.
     */
    private void registerSystemNotificationDelivery(HubConnection hubCon, Boolean islogin, Integer notificationId, String msg) {
        Log.i("HubLogin", "PrepareListenersDOCNoTIf: " + notificationId);
        hubCon.send("DeliverSystemNotification", notificationId);
        // The previous handler goes first, so only this push's message answers the response.
        hubCon.remove("DeliverSystemNotificationResponse");
        hubCon.on("DeliverSystemNotificationResponse", seen -> onSystemNotification(msg, notificationId, seen), Boolean.class);
    }

    /**
     * Prepares a player for the bundled notifsound resource on the notification stream. It uses
     * the context field, so that field must be set first. This player has no completion listener
     * and is not released, so later notifications call start on the same instance.
     */
    public void InitPlayerSound() {
        mediaPlayer = new MediaPlayer();
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + G.context.getPackageName() + "/" + R.raw.notifsound);
        try {
            mediaPlayer.setDataSource(context, soundUri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            mediaPlayer.prepare();
        } catch (IllegalArgumentException | IllegalStateException | SecurityException | IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each handler is removed by name before it is added, so repeated calls on the same connection
     * leave one handler per event instead of stacking them. Each callback forwards to a method
     * below with the connection captured.
     */
    public void PrepareListeners(HubConnection hubCon) {
        Log.i("HubLogin", "DoActionsNotifWorker:" + hubCon.getConnectionId());
        hubCon.remove("SendOTPResponse");
        hubCon.on("SendOTPResponse", (islogin, otpCode) -> sendOtpAndListen(hubCon, islogin, otpCode), Boolean.class, String.class);

        hubCon.remove("SendNotificationResponse");
        // The class arguments fix the server's argument types in order: Boolean, Integer, String,
        // String, Integer. They reach handleNewsDelivery in that same order.
        hubCon.on("SendNotificationResponse", (islogin, id, m, title, pic) -> handleNewsDelivery(hubCon, islogin, id, m, title, pic), Boolean.class, Integer.class, String.class, String.class, Integer.class);

        hubCon.remove("PushNotificationsResponse");
        hubCon.on("PushNotificationsResponse", (islogin, notificationId, msg) -> registerSystemNotificationDelivery(hubCon, islogin, notificationId, msg), Boolean.class, Integer.class, String.class);

        hubCon.remove("RemoveConnectionResponse");
        hubCon.on("RemoveConnectionResponse", connectionId -> onRemoveConnectionResponse(hubCon, connectionId), String.class);

    }

    /**
     * Acts only when the removed id is this connection's own id, so removal of other connections
     * is ignored. SignalR.Stop runs first, then the connection is stopped if it is still not
     * disconnected.
     */
    private static void onRemoveConnectionResponse(HubConnection hubCon, String connectionId) {
        Log.i("HubLogin", "RemoveConnectionResponse: " + connectionId);
        if (hubCon.getConnectionId().equals(connectionId)) {
            SignalR.Stop();
            if (hubCon.getConnectionState() != HubConnectionState.DISCONNECTED) {
                // Not waited for: this runs on the connection's own reader thread.
                hubCon.stop();
            }
        }

    }

    /**
     * A null code is ignored. Otherwise the stored PHONENUMBER preference, null if absent, is sent
     * as DeliverOTP. The new DeliverOTPResponse handler shows this code only when the response
     * reports a login.
     */
    private void sendOtpAndListen(HubConnection hubCon, Boolean islogin, String otpCode) {
        Log.i("HubLogin", "PrepareListeners: " + otpCode);
        if (otpCode != null) {
            hubCon.send("DeliverOTP", PreferenceManager.getDefaultSharedPreferences(context).getString("PHONENUMBER", null));
            hubCon.remove("DeliverOTPResponse");
            hubCon.on("DeliverOTPResponse", isLogin -> showCodeNotification(otpCode, isLogin), Boolean.class);
        }
    }

    /**
     * Every call acknowledges with DeliverNotification, carrying the current notification count
     * and the id. Only ids not yet in the comma-separated DELIEVEREDNEWS preference raise a
     * notification, with m as the collapsed text and title as the expanded text, and get prepended
     * to it. With stored 7,3, id 3 only acknowledges, while id 9 notifies and stores 9,7,3. Tokens
     * are matched whole, so 3 does not match 13.
     */
    private void handleNewsDelivery(HubConnection hubCon, Boolean islogin, Integer id, String m, String title, Integer pic) {
        String deliveredNews = PreferenceManager.getDefaultSharedPreferences(G.context).getString("DELIEVEREDNEWS", null);
        if (deliveredNews != null) {
            FluentIterable<String> deliveredIds = FluentIterable.from(Arrays.asList(deliveredNews.split(",")));
            if (deliveredIds.contains(id.toString())) {
                hubCon.send("DeliverNotification", DateUtils.getNotificationCount(context), id);
            } else {
                hubCon.send("DeliverNotification", DateUtils.getNotificationCount(context), id);
                createNotification("آموزشیار", m, title, String.valueOf(DateUtils.getNotificationCount(G.context)));
                deliveredNews = id + "," + deliveredNews;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(G.context).edit();
                editor.putString("DELIEVEREDNEWS", deliveredNews);
                editor.apply();
            }
        } else {
            hubCon.send("DeliverNotification", DateUtils.getNotificationCount(context), id);
            createNotification("آموزشیار", m, title, String.valueOf(DateUtils.getNotificationCount(G.context)));
            deliveredNews = id + "," + deliveredNews;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(G.context).edit();
            editor.putString("DELIEVEREDNEWS", deliveredNews);
            editor.apply();
        }
    }

    /**
     * Nothing happens unless seen is true. The notification is shown on every such call. The list
     * insert and badge increment happen only for ids this instance has not yet recorded, so a
     * repeated push in one run notifies again without counting twice.
     */
    private void onSystemNotification(String message, Integer DocumentId, Boolean seen) {
        if (seen) {
            createNotificationPush("آموزشیار", message, message, String.valueOf(DateUtils.getNotificationCount(G.context)));
            SystemNotification model = new SystemNotification();
            // The date uses yyyy-MM-dd in the default locale, while the time field holds the full
            // Date.toString text.
            model.setCreateDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
            model.setCreateTime(Calendar.getInstance().getTime().toString());
            model.setDeliver(true);
            model.setMessage(message);
            model.setSeen(false);
            model.setId(DocumentId);
            if (!ids.contains(model.getId())) {
                if (AppConstants.instance != null) {
                    // The new item goes at index 0 so it appears first; it is added and the list
                    // refreshed on the UI thread, which reads the list.
                    AppConstants.instance.getActivity().runOnUiThread(new NotificationRefresh(AppConstants.instance, 0, model));
                }
                if (HomeActivity.instance != null) {
                    // The unread count on the shared user object is raised before refreshBadges is
                    // called.
                    G.User.setUnreadSystemNotification(G.User.getUnreadSystemNotification() + 1);
                    HomeActivity.instance.refreshBadges();
                }
                ids.add(model.getId());
            }
        }
    }

    /**
     * The notification id is the sum of the Id string's bytes. Id 12 gives 49 + 50 = 99, and equal
     * Id strings reuse that id. A new notification with the same id replaces the shown one, and
     * FLAG_UPDATE_CURRENT updates the PendingIntent that uses the same request code.
     */
    public void createNotification(String aMessage, String headder, String longText, String Id) {
        int sumId = 0;
        for (byte b : Id.getBytes()) {
            sumId += b;
        }
        final int NOTIFY_ID = sumId; // ID of notification
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.notifsound);
        Intent notificationIntent = new Intent(G.context, SplashActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bitmap icon = BitmapFactory.decodeResource(G.context.getResources(), R.mipmap.ic_notif);
        PendingIntent intent = PendingIntent.getActivity(G.context, NOTIFY_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String id = NOTIFICATION_CHANNEL_ID; // default_channel_id
        String title = "آموزشیار"; // Default Channel
        NotificationCompat.Builder builder;
        // aMessage is passed as the channel argument. On Android O and above, setChannelId later
        // replaces it with channel 10001, which is created or updated on each call.
        builder = new NotificationCompat.Builder(G.context, aMessage);
        builder.setSmallIcon(R.mipmap.ic_notif);
        builder.setLargeIcon(icon);
        builder.setContentTitle(aMessage);
        String emptyLine = "                                                                                                                                       ";
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(emptyLine + longText));
        builder.setColor(Color.parseColor("#03a9f4"));
        builder.setContentText(headder);
        builder.setAutoCancel(true);
        // Both the builder and the channel are silent. The audible part is the mediaPlayer started
        // after notify.
        builder.setSound(null);
        builder.setLights(Color.argb(255, 255, 0, 255), 300, 100);
        builder.setContentIntent(intent);
        mNotificationManager = (NotificationManager) G.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(null, null);
            builder.setChannelId(id);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        PowerManager pm = (PowerManager) G.context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired. The lock is then
        // released at once rather than held.
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "Amoozeshyar:EDU");
        wl.acquire();
        wl.release();
        if (!IsSoundInit) {
            InitPlayerSound();
            IsSoundInit = true;
        }
        mNotificationManager.notify(NOTIFY_ID, builder.build());
        mediaPlayer.start();
    }

    /**
     * Works like createNotification, but posts on the push channel from NotificationBroadcast with
     * public lock-screen visibility. Its id adds the rounded random value, 0 or 1, to the byte
     * sum, so Id 12 gives 99 or 100. Two calls with the same Id may therefore show side by side.
     */
    public void createNotificationPush(String aMessage, String headder, String longText, String Id) {
        int sumId = 0;
        for (byte b : Id.getBytes()) {
            sumId += b;
        }
        final int NOTIFY_ID = sumId + (int) Math.round(Math.random()); // ID of notification
        Intent notificationIntent = new Intent(G.context, SplashActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bitmap icon = BitmapFactory.decodeResource(G.context.getResources(), R.mipmap.ic_notif);
        PendingIntent intent = PendingIntent.getActivity(G.context, NOTIFY_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String id = NotificationBroadcast.NOTIFICATION_CHANNEL_ID_PUSH; // default_channel_id
        String title = "آموزشیار"; // Default Channel
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(G.context, aMessage);
        builder.setSmallIcon(R.mipmap.ic_notif);
        builder.setLargeIcon(icon);
        builder.setContentTitle(aMessage);
        String emptyLine = "                                                                                                                                       ";
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(emptyLine + longText));
        builder.setColor(Color.parseColor("#03a9f4"));
        builder.setContentText(headder);
        builder.setAutoCancel(true);
        builder.setSound(null);
        builder.setLights(Color.argb(255, 255, 0, 255), 300, 100);
        builder.setContentIntent(intent);

        mNotificationManager = (NotificationManager) G.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            builder.setChannelId(id);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        PowerManager pm = (PowerManager) G.context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "Amoozeshyar:EDU");
        wl.acquire();
        wl.release();
        if (!IsSoundInit) {
            InitPlayerSound();
            IsSoundInit = true;
        }
        mNotificationManager.notify(NOTIFY_ID,builder.build());
        mediaPlayer.start();
    }

    /**
     * Only a login response shows anything. The collapsed and expanded texts both embed the code,
     * and when the home screen exists it also gets the code through UiUpdateRunnable on its UI
     * thread.
     */
    private void showCodeNotification(String DocCode, Boolean isLogin) {
        if (isLogin) {
            String header = "کد ورود: " + DocCode;
            String longText = "کد ورود به سامانه تحت وب آموزشیار : " + DocCode;
            createNotification("آموزشیار", header, longText, String.valueOf(DateUtils.getNotificationCount(G.context)));
            if (HomeActivity.instance != null) {
                HomeActivity.instance.runOnUiThread(new UiUpdateRunnable(HomeActivity.instance, DocCode));
            }
        }
    }

    /**
     * Bridges for the copies of the hub handlers in ActionTask and ResultCallback.
     */
    public static void showCodeNotification(NotifWorker worker, String DocCode, Boolean isLogin) {
        worker.showCodeNotification(DocCode, isLogin);
    }

    public static void onSystemNotification(NotifWorker worker, String message, Integer DocumentId, Boolean seen) {
        worker.onSystemNotification(message, DocumentId, seen);
    }

    /**
     * Called by the system when work stops, and also directly by doWork when the guard check
     * fails. It only logs before the base call.
     */
    @Override
    public void onStopped() {
        Log.i("HubLogin", "WorkerStopped");
        super.onStopped();
    }
}
