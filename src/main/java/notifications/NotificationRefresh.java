package notifications;

/**
 * Run on the UI thread after a pushed notice was put at `position` of the new-notices list.
 */
public class NotificationRefresh implements Runnable {
    public final NotificationListFragment fragment;
    public final int position;

    public NotificationRefresh(NotificationListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.newAdapter.notifyItemInserted(position);
        fragment.newRecycler.scrollToPosition(position);
    }
}
