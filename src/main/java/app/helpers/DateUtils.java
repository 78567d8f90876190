package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ir.ac.selnenex.edu.amoozeshyar.Base.Enums;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness.TimerBusiness;

/**
 * Reads and writes the app's values in the default preferences (the store the login, intro and API
 * client use).
 */
public class DateUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The signed-in user's id; 0 when nobody is signed in.
     */
    public static int getUserId(Context context) {
        return prefs(context).getInt("USERID", 0);
    }

    /**
     * null when no key has been stored.
     */
    public static String getUnicKey(Context context) {
        return prefs(context).getString("UNICKEY", null);
    }

    /**
     * The chosen case's student number; "" (never null) when none is chosen, as it goes into a
     * request header.
     */
    public static String getStudentNumber(Context context) {
        return prefs(context).getString("STUDENTNUMBER", "");
    }

    public static void setStudentNumber(Context context, String studentNumber) {
        prefs(context).edit().putString("STUDENTNUMBER", studentNumber).apply();
    }

    public static int getGrantType(Context context) {
        // NOTSHOWN until a grant type is set.
        return prefs(context).getInt("GRANTTYPE", Enums.GrantType.NOTSHOWN.getValue());
    }

    public static void setGrantType(Context context, Enums.GrantType grantType) {
        prefs(context).edit().putInt("GRANTTYPE", grantType.getValue()).apply();
    }

    /**
     * Counts the notifications: each call returns the next number, so each notification gets its own.
     */
    public static synchronized int getNotificationCount(Context context) {
        // The first call returns 1. Synchronized so two callers in the process never get the same
        // number. apply writes later, but later reads in the process already see the new value.
        int count = prefs(context).getInt("NOTIFICATIONCOUNT", 0) + 1;
        prefs(context).edit().putInt("NOTIFICATIONCOUNT", count).apply();
        return count;
    }

    /**
     * The number of class reminders the user has set.
     */
    public static int getReminderCount(Context context) {
        // Any failure reading the reminders counts as none set.
        try {
            return TimerBusiness.getInstance().Get().size();
        } catch (Exception e) {
            return 0;
        }
    }
}
