/*
 * Shows a class-start reminder when a timer alarm arrives. The broadcast action carries a timer
 * id, and onReceive loads that timer from TimerBusiness. If the timer is active and today's
 * English day name is among its week days, a notification built from the course name and time is
 * shown when the current minute is within 2 minutes of the start. createNotification and
 * InitPlayerSound mirror NotifWorker's push notification and use the context field that onReceive
 * sets first. AppHelper.runInBackground gets the id after the check, even if an exception is
 * thrown. A missing or inactive timer returns before that call.
 */
package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.common.collect.FluentIterable;

import app.helpers.AppHelper;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness.TimerBusiness;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;
import ir.ac.selnenex.edu.amoozeshyar.R;
import ir.ac.selnenex.edu.amoozeshyar.SplashScreen.SplashActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimerBroadCast extends BroadcastReceiver {
    /**
     * Declared here, but createNotification posts on the push channel from NotificationBroadcast.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "14753001";
    public static NotificationManager mNotificationManager;
    public MediaPlayer mediaPlayer;
    public boolean IsSoundInit = false;
    public Context context;

    /**
     * Id is the course name here. Java bytes are signed, so non-ASCII characters add negative
     * values to the sum. AB gives 65 + 66 = 131, plus 0 or 1 from the rounded random number.
     */
    public void createNotification(String aMessage, String headder, String longText, String Id) {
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
        // ACQUIRE_CAUSES_WAKEUP turns the screen on as the lock is acquired. The lock is released
        // immediately afterwards.
        wl.acquire();
        wl.release();
        // The player is created once per receiver instance, when this receiver's first
        // notification is posted.
        if (!IsSoundInit) {
            InitPlayerSound();
            IsSoundInit = true;
        }
        mNotificationManager.notify(NOTIFY_ID,builder.build());
        mediaPlayer.start();
    }

    /**
     * other is the object called, so it must not be null, while self may be.
     */
    public static boolean isSameIgnoreCase(String self, String other) {
        return other.equalsIgnoreCase(self);

    }

    /**
     * Reads the context field for the data source, so onReceive must assign it before any
     * notification is created.
     */
    public void InitPlayerSound() {
        mediaPlayer = new MediaPlayer();
        // Each receiver plays the sound once, so the player is released when it ends.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + G.context.getPackageName() + "/" + R.raw.notifsound);
        try {
            mediaPlayer.setDataSource(context, soundUri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            mediaPlayer.prepare();
        } catch (IllegalArgumentException | IllegalStateException | SecurityException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored first because InitPlayerSound reads it when the first notification is built.
        this.context = context;
        String action = intent.getAction();
        // The action must be the timer id written in decimal digits. It is parsed before the try,
        // so the catch below does not cover this parse.
        int id = Integer.parseInt(action);
        Log.i("TimerTime", "onReceive: "+id);
        try {
            Timer timer = TimerBusiness.getInstance().Get(id);
            // A null, zero-id or inactive timer returns here without calling runInBackground.
            if(timer == null || timer.getId() == 0 || !timer.isActive())return;
            // The day name and time are formatted in English to match the names produced by
            // toEnglishDayNames and the digits of convertTimeIndices.
            String currentDayName = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
            String currentTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());
            String[] weekDays = timer.getWeekDays().split(",");
            List<String> days = AppHelper.toEnglishDayNames(weekDays);
            // startTime must come back as HH:mm. It is compared as text with the 24-hour current
            // time and then split on the colon.
            String startTime = AppHelper.convertTimeIndices(timer.getTime());
            // Keeps only timer days equal to today's name, ignoring case. Any match lets the time
            // check run.
            List<String> daysList = FluentIterable.from(days).filter(day -> isSameIgnoreCase(currentDayName, day)).toList();
            if(!daysList.isEmpty()&&daysList.size() > 0){
                // An exact minute match, or a time within 2 minutes either way, fires the
                // notification. For example, with start 10:05, any time from 10:03 to 10:07
                // matches.
                if(currentTime.equals(startTime)) {
                    createNotification("آموزشیار","درس "+timer.getCourseName(),"درس "+timer.getCourseName()+ " در ساعت " + timer.getCourseTime() + " شروع خواهد شد",timer.getCourseName());
                }else {
                    String[] currentTimeArr = currentTime.split(":");
                    String[] startTimeArr = startTime.split(":");
                    // Minutes are counted across the hour, so 09:59 against a 10:00 start fires.
                    int minuteDif = Math.abs(Integer.parseInt(startTimeArr[0]) * 60 + Integer.parseInt(startTimeArr[1]) - Integer.parseInt(currentTimeArr[0]) * 60 - Integer.parseInt(currentTimeArr[1]));
                    if(minuteDif <= 2){
                        createNotification("آموزشیار","درس "+timer.getCourseName(),"درس "+timer.getCourseName()+ " در ساعت " + timer.getCourseTime() + " شروع خواهد شد",timer.getCourseName());
                    }
                }
            }
            // Reached after the time check whether or not a notification was shown.
            AppHelper.runInBackground(id);
        }catch (Exception e){
            // A failure while notifying still arms the timer's next alarm.
            AppHelper.runInBackground(id);
        }
    }
}
