/*
 * Declares the Timer table operations that TimerDao_Impl carries out with SQL and that
 * TimerBusiness calls from its executor thread.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomDao;

import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;

import java.util.List;

public interface TimerDao {

    void DeActiveAll();

    void DeleteAll();

    void DeleteTimer(int courseId);

    void DeleteTimer(Timer timer);

    List<Timer> GetAllTimers();

    Timer GetTimerByCourseId(int CourseId);

    void InsertTimer(Timer timer);

    void UpdateTimer(Timer timer);


}
