package app.core.tasks;

/**
 * A database that DatabaseConfig describes.
 */
public abstract class Database {
    /**
     * The migrations from one schema version to another.
     */
    public static class Migrations {
    }

    /**
     * Told when the database is created or opened.
     */
    public abstract static class Callback {
    }
}
