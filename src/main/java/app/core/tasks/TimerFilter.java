/*
 * Uses one stored string in two ways: apply_2 passes it to the database target's n method and
 * returns null, and the predicate compares it with each tested string through
 * TimerBroadCast.isSameIgnoreCase.
 */
package app.core.tasks;

import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.TimerBroadCast;

public final class TimerFilter implements l.a_2, com.google.common.base.Predicate<Object> {
    public final String value;

    @Override
    public Object apply_2(Object obj) {
        y0.a_2 database = (y0.a_2) obj;
        database.n(this.value);
        return null;
    }

    /**
     * The kind argument is not kept, so instances that differ only in kind behave the same.
     */
    public TimerFilter(String value, int kind) {
        this.value = value;
    }

    @Override
    public boolean apply(Object obj) {
        return TimerBroadCast.isSameIgnoreCase(this.value, (String) obj);
    }
}
