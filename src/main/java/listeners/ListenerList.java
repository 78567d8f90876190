package listeners;

/**
 * A list of listeners, each told of an event in turn.
 */
public final class ListenerList {
    /**
     * One event, delivered to each listener.
     */
    public interface Event {
        /**
         * Called once per listener, with that listener as the argument.
         */
        void invoke(Object listener);
    }
}
