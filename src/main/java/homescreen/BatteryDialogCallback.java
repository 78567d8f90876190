package homescreen;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.helpers.AppHelper;
import app.helpers.DateUtils;

import ir.ac.selnenex.edu.amoozeshyar.Base.Enums;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;

/**
 * The battery prompt's buttons: yes opens the system screen that exempts the app from battery
 * optimisation (its result comes back to HomeActivity.onActivityResult as request 100000001); no
 * saves the refusal, so the prompt is not shown again.
 */
public class BatteryDialogCallback implements AppHelper.ButtonListener {
    public final HomeActivity activity;

    public BatteryDialogCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // The system screen needs this app's own package as a package: URI, so it asks about this
        // app alone.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName()));
        // 100000001 has to match the request code that HomeActivity.onActivityResult checks.
        activity.startActivityForResult(intent, 100000001);
    }

    @Override
    public void onNegative() {
        // Storing DENIED is the only record of the refusal.
        DateUtils.setGrantType(activity, Enums.GrantType.DENIED);
    }
}
