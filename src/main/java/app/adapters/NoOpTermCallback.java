/*
 * Dialog button callback for NotificationAdapter; both its positive and negative presses do
 * nothing.
 */
package app.adapters;

import app.helpers.AppHelper;

public class NoOpTermCallback implements AppHelper.ButtonListener {

    public NoOpTermCallback(NotificationAdapter adapter) {}

    @Override public void onPositive() {
        // هیچ کاری اینجا لازم نیست
    }
    @Override public void onNegative() { }
}
