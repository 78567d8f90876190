package helpers;

import android.os.Looper;

/**
 * Lets one worker thread at a time own the hub listeners. The main thread is never accepted:
 * NotifWorker sleeps for minutes on the thread it gets.
 */
public class ThreadGuard {
    private static ThreadGuard instance;
    private Thread owner;

    public static synchronized ThreadGuard getInstance() {
        if (instance == null)
            instance = new ThreadGuard();
        return instance;
    }

    /**
     * Claims the guard for the calling thread (threadId is its id) when no live thread holds it.
     */
    public synchronized boolean isCurrentThread(long threadId) {
        // The main thread is refused even when the guard is free.
        if (threadId == Looper.getMainLooper().getThread().getId())
            return false;
        // A dead owner's claim lapses, so a worker that ended without releasing blocks no one; the
        // owner may claim again.
        if (owner == null || !owner.isAlive() || owner.getId() == threadId) {
            owner = Thread.currentThread();
            return true;
        }
        return false;
    }

    /**
     * Only the owner's id releases the guard; other ids are ignored.
     */
    public synchronized void release(long threadId) {
        if (owner != null && owner.getId() == threadId)
            owner = null;
    }
}
