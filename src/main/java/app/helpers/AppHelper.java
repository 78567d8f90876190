/*
 * Static helpers for an Android app, grouped loosely by job: loading circular images with stored
 * cookies, scheduling alarms and a WorkManager job from connectivity and hub state, building
 * custom dialogs, converting times and day names between transliterated, English and
 * Persian-script forms, Gson round-trip conversion, and device checks. Several methods read shared
 * static state on G, namely its context, alarmManager and batteryCapacity. runBroadcastActions and
 * scheduleBootAlarm form a retry loop: offline runs re-arm the boot alarm. A dialog from
 * showLoadingDialog is the one that handlePojoResponse dismisses on failure.
 */
package app.helpers;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.microsoft.signalr.HubConnectionState;

import ir.ac.selnenex.edu.amoozeshyar.R;
import ir.ac.selnenex.edu.amoozeshyar.Base.BaseView;
import ir.ac.selnenex.edu.amoozeshyar.Base.Enums;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.BootCompleteBroadcast;
import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.ConnectionStateMonitor;
import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.NotifWorker;
import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.TimerBroadCast;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.SignalR.SignalR;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

import retrofit2.Response;

import com.google.gson.Gson;

@SuppressWarnings("ALL")
public class AppHelper {

    /**
     * Callbacks for the two buttons of the custom dialogs; each button's dialog is dismissed right
     * after its callback returns.
     */
    public interface ButtonListener {
        void onPositive();
        void onNegative();
    }

    /**
     * Called by handlePojoResponse only when the response body reports success.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * Reads the string set stored under PREF_COOKIES and adds one Cookie header per entry; an
     * empty or missing set yields headers with no Cookie entry.
     */
    public static Headers loadCookies() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(G.context);
        HashSet<String> cookies = (HashSet<String>) prefs.getStringSet("PREF_COOKIES", new HashSet<String>());
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
        for(String Cookie : cookies)
            headersBuilder.addHeader("Cookie", Cookie);
        return headersBuilder.build();
    }

    /**
     * uri is cast to String, so callers must pass a String or null. The placeholder resource is
     * decoded and made circular, and the same drawable serves as placeholder, error image and the
     * no-URL fallback.
     */
    public static void loadImage(Context context, Object uri, ImageView imageView, int placeholder) {
        Bitmap placeHolderBitmap = BitmapFactory.decodeResource(context.getResources(),  placeholder);
        Resources res = context.getResources();
        RoundedBitmapDrawable placeHolderCircle = RoundedBitmapDrawableFactory.create(res, placeHolderBitmap);
        placeHolderCircle.setCircular(true);
        // A user without an image keeps the placeholder (a URL must not be empty).
        if (uri == null || ((String) uri).isEmpty()) {
            imageView.setImageDrawable(placeHolderCircle);
            return;
        }
        // Wrapping the URL in GlideUrl with the stored cookies sends them with the image request.
        GlideUrl cookieUrl = new GlideUrl((String)uri, AppHelper.loadCookies());

        com.bumptech.glide.Glide.with(context)
                .load(cookieUrl)
                .apply(new RequestOptions().centerCrop().format(DecodeFormat.PREFER_ARGB_8888).dontAnimate().placeholder(placeHolderCircle).error(placeHolderCircle))
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        Log.w("AppHelper", "image load failed", e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * A null context falls back to G.context. Request code 101010 with FLAG_UPDATE_CURRENT means
     * every call replaces the same pending broadcast, not adding a new one.
     */
    public static void scheduleBootAlarm(Context context) {
        if(context == null)
            context = G.context;

        Intent bootIntent = new Intent(context, BootCompleteBroadcast.class);
        bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getBroadcast(context, 101010, bootIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Delay is 15 minutes divided by the battery factor, rounded, in milliseconds: capacity
        // 5000 gives factor 3 and 5 minutes, 3500 gives 1.5 and 10 minutes, 2500 gives 1 and 15
        // minutes. setExactAndAllowWhileIdle exists from API 23, so older devices use setExact.
        if(Build.VERSION.SDK_INT >= 23)
            G.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000 * Math.round(15.0 / getBatteryFactor(G.batteryCapacity)), pending);
        else
            G.alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000 * Math.round(15.0 / getBatteryFactor(G.batteryCapacity)), pending);
    }
    /**
     * Three bands: above 4000 gives 3, from 3000 to 4000 inclusive gives 1.5, anything lower
     * (including 0 or negative) gives 1.
     */
    public static double getBatteryFactor(double capacity) {
        if(capacity > 4000)
            return 3;
        else if(capacity <= 4000 && capacity >= 3000)
            return 1.5;
        else
            return 1;
    }


    public static void runBroadcastActions(Context context) {
        Log.i("HubLogin", "BroadCastActions: here");
        // Nothing is done for a user id of zero or below.
        if(DateUtils.getUserId(G.context) <= 0)
            return;
        Log.i("HubLogin", "BroadCastActions: internet: " + isNetworkConnected(G.context));

        // Offline: a connection monitor is enabled and the boot alarm re-armed, so the check runs
        // again later.
        if(!isNetworkConnected(G.context)) {
            ConnectionStateMonitor monitor = new ConnectionStateMonitor();
            monitor.enable(G.context);
            scheduleBootAlarm(context);
        }
        else {
            WorkManager wm = WorkManager.getInstance(G.context);
            // A new worker starts only when there is no hub connection at all, or it is
            // disconnected while the grant type equals GRANTED; a connected or connecting hub
            // leaves everything as is.
            if (SignalR.hubConnection == null || (SignalR.hubConnection.getConnectionState() == HubConnectionState.DISCONNECTED && DateUtils.getGrantType(G.context) == Enums.GrantType.GRANTED.getValue())) {
                // Both flags are cleared before the worker is queued so it starts from a
                // not-logged-in, no-alarm state.
                G.IsHubLogin = false;
                NotifWorker.isAlarmRunning = false;
                OneTimeWorkRequest workWorker = new OneTimeWorkRequest.Builder(NotifWorker.class).build();
                // the old work is cancelled on the work manager's executor before the new work is enqueued
                wm.cancelUniqueWork("WORKMANAGER");
                // The unique work name must stay equal to the name cancelled above.
                wm.enqueueUniqueWork("WORKMANAGER", ExistingWorkPolicy.KEEP, workWorker);
            }
        }
    }

    public static boolean isNetworkConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return (activeNetwork != null) && activeNetwork.isConnected();
    }

    /**
     * Appends a space after every piece from the split, so the result ends with a trailing space:
     * "ab" becomes "a b ".
     */
    public static String spaceOutCharacters(String persianString) {
        String spaceOut = "";
        String[] characters = persianString.split("");
        for(String character : characters)
            spaceOut += character + " ";
        return spaceOut;
    }

    public static String formatAcademicYear(String strYear) {

        // Expects at least four characters: a "1" is prefixed to the first three, and the fourth
        // picks a term label, '1' the first, '2' the second, any other character the third. Null
        // or the fixed sentinel string gives "".
        if(strYear != null && !strYear.equals("ثبت نشده"))
            return "سال تحصیلی " + "1" + strYear.substring(0,3) + ((strYear.charAt(3) == '1') ? (" ترم اول") : (strYear.charAt(3) == '2') ? (" ترم دوم") : (" ترم تابستان"));
        else
            return "";
    }

    /**
     * Maps transliterated day names to English in input order; unknown names are skipped, so the
     * list can be shorter than the array.
     */
    public static List<String> toEnglishDayNames(String[] dayNames) {
        List<String> Result = new ArrayList<>();
        if(dayNames.length <= 0)
            return Result;
        for(String day : dayNames) {
            switch (day) {
                case "Shanbeh":
                    Result.add("Saturday");
                    break;
                case "YekShanbeh":
                    Result.add("Sunday");
                    break;
                case "DoShanbeh":
                    Result.add("Monday");
                    break;
                case "SeShanbeh":
                    Result.add("Tuesday");
                    break;
                case "ChaharShanbeh":
                    Result.add("Wednesday");
                    break;
                case "PanjShanbeh":
                    Result.add("Thursday");
                    break;
                case "Jome":
                    Result.add("Friday");
                    break;
            }
        }
        return Result;
    }

    /**
     * The view with positiveButtonID must exist in the layout, and negativeButtonID is looked up
     * only when hasNegativeButton is true. listener must be non-null by the time a button is
     * clicked.
     */
    public static void showActionDialog(Context context, int layoutResourceID, int positiveButtonID, boolean hasNegativeButton, int negativeButtonID, ButtonListener listener, boolean hasWarning) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View promptView = inflater.inflate(layoutResourceID, null);

        AlertDialog.Builder alertbBulder = new AlertDialog.Builder(context);
        final AlertDialog dialog = alertbBulder.create();
        dialog.setView(promptView);

        promptView.findViewById(positiveButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositive();
                dialog.dismiss();
            }
        });

        if (hasNegativeButton)
            promptView.findViewById(negativeButtonID).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNegative();
                    dialog.dismiss();
                }
            });


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Size and position are applied after show(), once the window attributes exist.
        dialog.show();

        // Dialog takes 70% of screen height and 80% of width; on a 1080x1920 screen that is 864
        // wide and 1344 high, with y set to 960.
        int dialogHeight = (int)(context.getResources().getDisplayMetrics().heightPixels*0.7);
        int dialogWidth = (int)(context.getResources().getDisplayMetrics().widthPixels*0.8);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager.LayoutParams newParams = new WindowManager.LayoutParams();
        newParams.copyFrom(lp);

        newParams.y = context.getResources().getDisplayMetrics().heightPixels / 2;

        newParams.width = dialogWidth;
        newParams.height = dialogHeight;

        dialog.getWindow().setAttributes(newParams);


        // Dialogs without a warning cannot be dismissed by back or outside touch; with a warning
        // the default cancelable behaviour stays.
        if (!hasWarning)
            dialog.setCancelable(false);
    }

    /**
     * Same layout and sizing as showActionDialog, plus a centred, padded message; the dialog is
     * already shown when returned and stays cancelable.
     */
    public static AlertDialog createMessageDialog(Context context, int layoutResourceID, int positiveButtonID, boolean hasNegativeButton, int negativeButtonID, int MessageTextviewID, String msg, ButtonListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View promptView = inflater.inflate(layoutResourceID, null);

        AlertDialog.Builder alertbBulder = new AlertDialog.Builder(context);
        final AlertDialog dialog = alertbBulder.create();
        dialog.setView(promptView);

        promptView.findViewById(positiveButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositive();
                dialog.dismiss();
            }
        });

        if (hasNegativeButton)
            promptView.findViewById(negativeButtonID).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNegative();
                    dialog.dismiss();
                }
            });


        TextView tv = promptView.findViewById(MessageTextviewID);
        tv.setText(msg);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(10,10,10,10);

        dialog.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int dialogHeight = (int)(context.getResources().getDisplayMetrics().heightPixels*0.7);
        int dialogWidth = (int)(context.getResources().getDisplayMetrics().widthPixels*0.8);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager.LayoutParams newParams = new WindowManager.LayoutParams();
        newParams.copyFrom(lp);

        newParams.y = context.getResources().getDisplayMetrics().heightPixels / 2;

        newParams.width = dialogWidth;
        newParams.height = dialogHeight;

        dialog.getWindow().setAttributes(newParams);

        return dialog;
    }

    /**
     * Adds the signed bytes of the default-charset encoding, then keyCode; "AB" with keyCode 5
     * gives 65 + 66 + 5 = 136. Null, empty data or keyCode at or below zero returns 0. Non-ASCII
     * bytes count as negative, and large sums wrap around int.
     */
    public static int computeChecksum(String data, int keyCode) {
        int Result = 0;
        if(data != null && !data.equals("") && keyCode > 0) {
            byte[] dataToBytes = data.getBytes();
            for (byte bit : dataToBytes)
                Result += (int) bit;
            Result += keyCode;
        }return Result;
    }

    public interface ItemMarker{}
    public interface ResultMarker{}

    /**
     * On success only the callback runs and loading stays open, so the callback must close it.
     * Every failure path (HTTP error, null body, body not successful) shows an error through the
     * view and then dismisses loading.
     */
    public static <T> void handlePojoResponse(Response<BasePojo<T>> response, BaseView view, AlertDialog loading, SuccessCallback callback) {
        if (response.isSuccessful())
            if (response.body() != null)
                if (response.body().isSuccess()) {
                    callback.onSuccess();
                    return;
                }
                else
                    view.ShowError(response.body().getStatusMessage());
            else
                view.ShowError("خطا در دریافت اطلاعات لطفا باری دیگر تلاش کنید");
        else
            view.ShowError("خطا در دریافت اطلاعات لطفا باری دیگر تلاش کنید");
        loading.dismiss();
    }

    /**
     * True if any one of the Build-field patterns matches; each check is a known emulator
     * fingerprint, model, manufacturer, product or hardware name.
     */
    public static boolean isEmulator(){
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }


    /**
     * Inserts a comma after each digit that is followed by whole groups of three digits up to the
     * end: 1234567 becomes "1,234,567", and 999 stays "999".
     */
    public static String formatThousands(int price) {
        return (String.valueOf(price)).replaceAll("(\\d)(?=(\\d{3})+$)", "$1,");
    }

    /**
     * A negative delay is turned positive, so it still lies in the future. The id sets both the
     * intent action and the request code, so each id has its own pending alarm, and
     * FLAG_CANCEL_CURRENT drops any earlier one for that id.
     */
    public static void setTimerAlarm(long delayMillis, int id) {
        delayMillis = Math.abs(delayMillis);
        Intent _intent = new Intent(G.context, TimerBroadCast.class);
        _intent.setAction(String.valueOf(id));
        _intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(G.context, id, _intent, PendingIntent.FLAG_CANCEL_CURRENT);
        G.alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(System.currentTimeMillis() + delayMillis, alarmIntent), alarmIntent);
    }

    /**
     * Each call starts a new unpooled thread.
     */
    public static void runInBackground(int courseId) {
        new Thread(new BackgroundTask(courseId)).start();
    }

    /**
     * Rebuilds an intent with the same target, action and request code as setTimerAlarm so that
     * the alarm for that id is the one cancelled.
     */
    public static void cancelTimerAlarm(int id) {
        Intent _intent = new Intent(G.context, TimerBroadCast.class);
        _intent.setAction(String.valueOf(id));
        _intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(G.context, id, _intent, PendingIntent.FLAG_UPDATE_CURRENT);
        G.alarmManager.cancel(alarmIntent);
    }

    /**
     * Shown at once and not cancelable, so the caller must keep the returned dialog and dismiss
     * it.
     */
    public static AlertDialog showLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View promptView = inflater.inflate(R.layout.dialog_loading, null);

        AlertDialog.Builder alertbBulder = new AlertDialog.Builder(context);
        final AlertDialog dialog = alertbBulder.create();

        promptView.setZ(100000);

        dialog.setView(promptView);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    /**
     * Input is "H:M"; subtracting 15 borrows an hour when minutes go negative, wrapping midnight:
     * "00:10" gives minutes -5, hours 23, minutes 55, so "23:55". Output is not zero-padded:
     * "10:20" gives "10:5".
     */
    public static String subtractFifteenMinutes(String time) {
        String[] parts = time.split(":");
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]) - 15;

        if(minutes < 0) {
            if((hours - 1) < 0)
                hours = (hours - 1) + 24;
            else
                hours -= 1;
            minutes = minutes + 60;
        }

        return hours + ":" + minutes;
    }

    public static boolean isDeviceRooted() {
        // Any one sign is enough: a test-keys build tag, a su binary at one of the listed paths,
        // or output from running which su.
        if(android.os.Build.TAGS != null && android.os.Build.TAGS.contains("test-keys"))
            return true;
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        boolean result = false;
        for (String path : paths)
            if (new File(path).exists()) {
                result = true;
                break; }
        if (!result) {
            Process process = null;
            try {
                // A first line of output means su was found; any error while starting or reading
                // counts as not rooted, and the process is destroyed in finally.
                process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                if (in.readLine() != null) result = true; else result = false;
            } catch (Throwable t) {
                result = false;
            } finally {
                if (process != null)
                    process.destroy(); }
        }return result;
    }

    /**
     * Pads hours and minutes to two digits by indexing the lookup arrays: "9:5" becomes "09:05".
     * Hours must be 0 to 23 and minutes 0 to 59, or the array index throws.
     */
    public static String convertTimeIndices(String time) {
        String[] parts = time.split(":");
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);

        return getHours()[hours] + ":" + getMinutes()[minutes];
    }
    public static int dpToPixels(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10.3 dp at density 2.0 is
        // 20.6 + 0.5, giving 21.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    /**
     * Builds a new 24-entry array each call, "00" to "23", logging each index.
     */
    public static String[] getHours() {
        String[] strHours = new String[24]; //max possible value
        for (int i = 0; i < 24; i++) {
            try {
                Log.i("sdsdxas", "GetHours: " + i);
                strHours[i] = ((i < 10) ? ("0" + i) : ("" + i));
            } catch (Exception err) {
                Log.e("GetHours", "GetHours: " + err);
                break;
            }
        }
        return strHours;
    }
    /**
     * Builds a new 60-entry array each call, "00" to "59".
     */
    public static String[] getMinutes() {
        String[] strMinutes = new String[60]; //max possible value
        for (int i = 0; i < 60; i++) {
            try {
                strMinutes[i] = ((i < 10) ? ("0" + i) : ("" + i));
            } catch (Exception err) {
                Log.e("GetHours", "GetHours: " + err);
                break;
            }
        }
        return strMinutes;
    }
    /**
     * English names are first mapped to transliterated ones, so both forms are accepted.
     * Saturday/Shanbeh is 0 through Friday/Jome 6; anything else returns -1.
     */
    public static int getDayIndex(String s) {
        switch (s) {
            case "Sunday":
                s = "YekShanbeh";
                break;
            case "Monday":
                s = "DoShanbeh";
                break;
            case "Tuesday":
                s = "SeShanbeh";
                break;
            case "Wednesday":
                s = "ChaharShanbeh";
                break;
            case "Thursday":
                s = "PanjShanbeh";
                break;
            case "Friday":
                s = "Jome";
                break;
            case "Saturday":
                s = "Shanbeh";
                break;
        }
        switch (s) {
            case "YekShanbeh":
                return 1;
            case "DoShanbeh":
                return 2;
            case "SeShanbeh":
                return 3;
            case "ChaharShanbeh":
                return 4;
            case "PanjShanbeh":
                return 5;
            case "Jome":
                return 6;
            case "Shanbeh":
                return 0;
        }
        return -1;
    }
    /**
     * Serialises the object to JSON and parses it back as the given class, which turns loosely
     * typed data such as Gson maps into a typed object. Failures are logged and rethrown.
     */
    public static <T> T jsonToClass(Object o, Class<T> className) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(o), className);
        }
        catch (Exception e) {
            Log.e("JsonToClass", "JsonToClass: " + e);
            throw e;
        }
    }
    /**
     * Same round trip as jsonToClass, but takes a Type so generic targets such as lists can be
     * built.
     */
    public static <T> T jsonToType(Object o, Type classType) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(o), classType);
        }
        catch (Exception e) {
            Log.e("JsonToClass", "JsonToClass: " + e);
            throw e;
        }
    }
    /**
     * Splits on commas without trimming, so names must match exactly. Separators follow Persian
     * list style: " ، " between items, " و " before the last, none after it;
     * "Shanbeh,DoShanbeh,Jome" gives name1 ، name2 و name3. An unknown name adds no text but still
     * gets its separator.
     */
    public static String dayNamesToPersian(String dayEnglishName) {
        String[] dayNames = dayEnglishName.split(",");
        StringBuilder namesInPersian = new StringBuilder();
        String separator;
        int index = 0;
        separator = " ، ";
        for (String day : dayNames) {
            index++;
            if(dayNames.length > 1) {
                if (index == dayNames.length - 1)
                    separator = " و ";
                if (index == dayNames.length)
                    separator = "";
            }else
                separator = "";
            switch (day) {
                case "YekShanbeh":
                    namesInPersian.append("یکشنبه");
                    break;
                case "DoShanbeh":
                    namesInPersian.append("دوشنبه");
                    break;
                case "SeShanbeh":
                    namesInPersian.append("سه شنبه");
                    break;
                case "ChaharShanbeh":
                    namesInPersian.append("چهارشنبه");
                    break;
                case "PanjShanbeh":
                    namesInPersian.append("پنجشنبه");
                    break;
                case "Jome":
                    namesInPersian.append("جمعه");
                    break;
                case "Shanbeh":
                    namesInPersian.append("شنبه");
                    break;
            }
            namesInPersian.append(separator);
        }
        return namesInPersian.toString();
    }


    /**
     * Maps Persian-script day names to the transliterated keys used elsewhere in this class;
     * anything unmatched comes back unchanged.
     */
    public static String normalizeDayName(String dayName) {
        switch (dayName) {
            case "شنبه":
                return "Shanbeh";
            case "يكشنبه":
                return "YekShanbeh";
            case "دوشنبه":
                return "DoShanbeh";
            case "سه شنبه":
                return "SeShanbeh";
            case "چهارشنبه":
                return "ChaharShanbeh";
            case "پنج شنبه":
                return "PanjShanbeh";
            case "جمعه":
                return "Jome";
            default:
                return dayName;
        }
    }

}
