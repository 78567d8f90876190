/*
 * Wraps one Timer and a numeric flag in a task that TimerBusiness submits to its executor. When it
 * runs, the flag chooses a delete, update or insert on the stored TimerBusiness.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness;

import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;

import java.util.concurrent.Callable;

public final class TimerCallable implements Callable {


    /**
     * Only the values 0 and 1 are tested in call(), so the exact number behind TRY_INSERT does not
     * affect which branch runs.
     */
    protected static final int TRY_DELETE = 0;
    protected static final int TRY_INSERT = 2;
    protected static final int TRY_UPDATE = 1;
    public final TimerBusiness timerBusiness;
    public final Timer timer;
    public final int flag;

    public TimerCallable(TimerBusiness timerBusiness, Timer timer, int flag) {

        this.flag = flag;

        this.timerBusiness = timerBusiness;

        this.timer = timer;
    }


    // Runs the database operation selected by flag; any other value inserts
    @Override
    public final Object call() {



        switch (this.flag) {
            case TimerCallable.TRY_DELETE:
                // Each branch returns the Boolean from the matching TimerBusiness wrapper, which
                // is false when the DAO call threw.
                return TimerBusiness.tryDelete(this.timerBusiness,this.timer);
            case TimerCallable.TRY_UPDATE:
                return TimerBusiness.tryUpdate(this.timerBusiness,this.timer);
            default:
                return TimerBusiness.tryInsert(this.timerBusiness,this.timer);
        }

    }
}
