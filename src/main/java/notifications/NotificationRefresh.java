package notifications;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SystemNotification;

/**
 * Run on the UI thread to put a pushed notice at `position` of the new-notices list.
 */
public class NotificationRefresh implements Runnable {
    public final NotificationListFragment fragment;
    public final int position;
    public final SystemNotification notification;

    public NotificationRefresh(NotificationListFragment fragment, int position, SystemNotification notification) {
        this.fragment = fragment;
        this.position = position;
        this.notification = notification;
    }

    @Override
    public void run() {
        // position must lie in 0..size of the list, or add throws IndexOutOfBoundsException.
        fragment.newAdapter.notifications.add(position, notification);
        fragment.newAdapter.notifyItemInserted(position);
        // The row is inserted and announced before scrolling, so the scroll target exists.
        fragment.newRecycler.scrollToPosition(position);
    }
}
