package app.helpers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for the database work of the screens.
 */
public class AppExecutors {
    private static AppExecutors instance;

    /**
     * A single thread, so submitted tasks run one at a time in order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Synchronized so two first callers cannot build two instances.
     */
    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }
}
