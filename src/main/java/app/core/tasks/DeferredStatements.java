package app.core.tasks;

import java.util.List;

/**
 * Statements kept to be compiled and run later.
 */
public final class DeferredStatements {
    /**
     * One statement: its SQL and the values bound to it in order.
     */
    public static final class Statement {
        public String sql;
        /**
         * One value per placeholder, in the order the placeholders appear in sql.
         */
        public List<Object> bindArgs;
    }
}
