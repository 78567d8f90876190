package ir.ac.selnenex.edu.amoozeshyar.Base;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.PowerBroadcast;
import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.ScreenBroadcast;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;

/**
 * The application: holds the app-wide state every screen, worker and receiver reads. onCreate runs
 * before any activity, so the API client (which reads context when it is first loaded) finds it set.
 */
public class G extends Application {
    public static Context context;
    public static AlarmManager alarmManager;
    /**
     * The device's battery capacity in mAh; 0 when the device does not report it.
     */
    public static double batteryCapacity;
    public static String VersionCode;
    public static String VersionName;
    /**
     * WEB_URL_UPDATE is built from this when the class loads, so assigning WEB_URL later leaves
     * WEB_URL_UPDATE unchanged.
     */
    public static String WEB_URL = "https://portal.example/Web";
    /**
     * The page the update dialogs open.
     */
    public static String WEB_URL_UPDATE = WEB_URL + "/User/Home/Download";
    /**
     * The signed-in user; set by the splash and login screens before home opens.
     */
    public static UserInfo User;
    /**
     * True from the moment SignalR.onStarted runs until onStopped; SignalR sets it in both places.
     */
    public static boolean IsHubLogin;
    public static int ReadCountDecrementNews;
    public static int ReadCountDecrementLearns;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it in a static field
        // keeps no activity alive.
        context = getApplicationContext();
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        batteryCapacity = readBatteryCapacity(this);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The int code is kept as text, e.g. 42 becomes "42".
            VersionCode = String.valueOf(info.versionCode);
            VersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, readers get "0" and "" rather than null.
            VersionCode = "0";
            VersionName = "";
        }

        // Screen on/off can only be received by a receiver registered at run time, and power
        // changes no longer reach manifest receivers on newer Android versions.
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // These receivers are registered for the process's lifetime and are not unregistered here.
        registerReceiver(new ScreenBroadcast(), screenFilter);
        IntentFilter powerFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(new PowerBroadcast(), powerFilter);
    }

    /**
     * The platform's power profile knows the capacity; it is not public API, so it is read through
     * reflection.
     */
    private static double readBatteryCapacity(Context context) {
        try {
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(context);
            // invoke returns a boxed Double, which the cast unboxes. A missing class, a blocked
            // hidden API or a wrong type all end in the catch and give 0.
            return (double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity").invoke(powerProfile);
        } catch (Exception e) {
            return 0;
        }
    }
}
