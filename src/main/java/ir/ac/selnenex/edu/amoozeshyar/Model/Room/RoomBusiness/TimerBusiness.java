/*
 * Runs all Timer table work through the DAO on one background thread owned by this object. Writes
 * (insert, update, the deletes and deactivate-all) are queued and return at once, while the two
 * Get methods queue a read and block the calling thread until it has run. Insert, Update and
 * Delete(Timer) go through TimerCallable, which calls the static try methods, and those call
 * private wrappers that turn any DAO exception into false. getInstance hands out one shared
 * instance whose database is fetched from G.context when that instance is built.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.AmoozeshyarDataBase;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TimerBusiness  {



    public AmoozeshyarDataBase amoozeshyarDataBase;
    /** One thread runs every read and write, in the order they were asked for. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();


    public TimerBusiness(){
        amoozeshyarDataBase= AmoozeshyarDataBase.getInstance(G.context);
    }
    public static TimerBusiness timerBusiness;

    /**
     * Builds the shared instance on the first call and returns that same one afterwards. The
     * public constructor can still make more instances, each with its own executor thread.
     */
    public static TimerBusiness getInstance() {
        if (timerBusiness==null){
            timerBusiness = new TimerBusiness();
        }
        return timerBusiness;
    }

    /**
     * These three static entry points are used by TimerCallable. Each one forwards to the private
     * wrapper on the given instance and returns its true or false.
     */
    public static Boolean tryDelete(TimerBusiness timerBusiness, Timer timer) {

        return timerBusiness.deleteTimer(timer);
    }

    public static Boolean tryInsert(TimerBusiness timerBusiness, Timer timer) {

        return timerBusiness.insertTimer(timer);
    }

    public static Boolean tryUpdate(TimerBusiness timerBusiness, Timer timer) {

        return timerBusiness.updateTimer(timer);


    }


    /**
     * Like deleteTimer and insertTimer below, this returns true once the DAO call returns and
     * false if it throws. The exception itself is dropped, so a failure shows only as false.
     */
    private Boolean updateTimer(Timer timer){
        try {

            amoozeshyarDataBase.timerDao().UpdateTimer(timer);
            return true;
             } catch (Exception e) {

            return false;
        }
    }


    private Boolean deleteTimer(Timer timer){
        try {

            amoozeshyarDataBase.timerDao().DeleteTimer(timer);
            return true;
        } catch (Exception e) {

            return false;
        }

    }

    private Boolean insertTimer(Timer timer){

        try {

            amoozeshyarDataBase.timerDao().InsertTimer(timer);
            return true;
        } catch (Exception e) {

            return false;
        }

    }


    /**
     * Queues a task that sets isActive to 0 on every row. The method returns before the task runs
     * and keeps no Future, so the Boolean the task returns is not seen here.
     */
    public void DeActiveAll() {
        Callable deActiveAll = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {

                    amoozeshyarDataBase.timerDao().DeActiveAll();
                    return true;
                } catch (Exception e) {

                    return false;
                }

            }
        };

        // Calls share one thread, so writes run in the order they were made.
        executor.submit(deActiveAll);
    }

    /**
     * Removes every row with this course id, not just one, and is queued without waiting.
     */
    public void Delete(int courseId) {
        Callable tryDeleteByCourseId = () -> {
            try {

                amoozeshyarDataBase.timerDao().DeleteTimer(courseId);
                return true;
            } catch (Exception e) {

                return false;
            }
        };

        executor.submit(tryDeleteByCourseId);
    }


    public void Delete(Timer timer) {

        TimerCallable timerCallable = new TimerCallable(this, timer, TimerCallable.TRY_DELETE);

        executor.submit(timerCallable);
    }

    public void DeleteAll() {
        Callable deleteAllCallable = new Callable<Boolean>() {

            @Override
            public Boolean call() {
                try {

                    amoozeshyarDataBase.timerDao().DeleteAll();
                    return true;
                } catch (Exception e) {

                    return false;
                }
            }
        };

        executor.submit(deleteAllCallable);
    }

    /**
     * Blocks until the queued query has run and returns the row for courseId, or null when none
     * matches. An interruption, or the ExecutionException that wraps a DAO failure, is rethrown
     * through sneakyThrow without being declared.
     */
    public Timer Get(int courseId) {
        try {

            Callable tryGetByCourseId = new Callable<Timer>() {
                @Override
                public Timer call() {

                    return amoozeshyarDataBase.timerDao().GetTimerByCourseId(courseId);

                }
            };

            Future<Timer> TimerFuture = executor.submit(tryGetByCourseId);
            return TimerFuture.get();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns all rows in cursor order, or an empty list for an empty table. A DAO failure reaches
     * the caller as ExecutionException.
     */
    public List<Timer> Get() throws InterruptedException, ExecutionException {

        Callable tryGetAll = new Callable<List<Timer>>() {
            @Override
            public List<Timer> call() {

                return amoozeshyarDataBase.timerDao().GetAllTimers();
            }
        };

        Future<List<Timer>> FutureTask = executor.submit(tryGetAll);

        return FutureTask.get();
    }

    /**
     * Insert, Update and Delete(Timer) are queued without waiting; a Get right after is queued
     * behind them, so it sees the change.
     */
    public void Insert(final Timer timer) {

        TimerCallable timerCallable = new TimerCallable(this, timer, TimerCallable.TRY_INSERT);

        executor.submit(timerCallable);
    }

    public void Update(Timer timer) {
        TimerCallable timerCallable = new TimerCallable(this, timer, TimerCallable.TRY_UPDATE);

        executor.submit(timerCallable);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
