package notifications;

import androidx.fragment.app.Fragment;

/**
 * The fragments shown over the home screen. shownFragment is the one Back on the home screen
 * removes (the notices list or the menu); instance is the notices list while it is alive, so a
 * notice the hub pushes is added to it.
 */
public class AppConstants {
    public static Fragment shownFragment;
    /**
     * The fragment clears this on onDestroyView, and only while it still points to that fragment.
     */
    public static NotificationListFragment instance;
}
