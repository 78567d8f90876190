package app.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Writes into out[0] whether the battery is in good health, from the battery-changed broadcast.
 */
public class BatteryReceiver extends BroadcastReceiver {
    /**
     * A one-element array, so the caller can read the value after the broadcast arrives.
     */
    private final boolean[] out;

    public BatteryReceiver(boolean[] out) {
        this.out = out;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action leaves out[0] as it was.
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // A missing health extra counts as good.
            out[0] = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                    == BatteryManager.BATTERY_HEALTH_GOOD;
        }
    }
}
