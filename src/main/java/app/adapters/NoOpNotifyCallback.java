/*
 * Dialog button callback, passed in by NotificationListAdapter, whose positive and negative
 * presses both do nothing.
 */
package app.adapters;

import app.helpers.AppHelper;

public class NoOpNotifyCallback implements AppHelper.ButtonListener {

    public NoOpNotifyCallback(NotificationListAdapter adapter) {}

    @Override public void onPositive() {
        // هیچ کاری اینجا لازم نیست
    }
    @Override public void onNegative() { }
}
