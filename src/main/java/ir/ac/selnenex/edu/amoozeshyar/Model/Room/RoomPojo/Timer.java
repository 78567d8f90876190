/*
 * Room entity for one row of the Timer table: a course reminder with its active flag, course id
 * and name, course time, reminder time, day list and manual flag. Room builds rows through the
 * nine-argument constructor, whose parameter names match the columns. It reads the private fields
 * through the getters and reads isManual, which is public and has no getter, directly.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One class reminder: the time ("H:M" picker indices) and the comma list of day keys on which
 * TimerBroadCast shows it for the course.
 */
@Entity(tableName = "Timer")
public class Timer {
    /**
     * An id of 0 on insert counts as unset, so SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private boolean isActive;
    private int courseId;
    private String time;
    private String weekDays;
    private boolean isEveryDay;
    private String courseName;
    private String courseTime;
    /**
     * Public, so Room and callers read and write it without accessors.
     */
    public boolean isManual;

    /**
     * Room calls this for every loaded row. Callers that create a new reminder pass 0 as id to get
     * a generated one.
     */
    public Timer(int id, boolean isActive, int courseId, String time, String weekDays, boolean isEveryDay, String courseName, String courseTime, boolean isManual) {
        this.id = id;
        this.isActive = isActive;
        this.courseId = courseId;
        this.time = time;
        this.weekDays = weekDays;
        this.isEveryDay = isEveryDay;
        this.courseName = courseName;
        this.courseTime = courseTime;
        this.isManual = isManual;
    }

    public int getId() {
        return id;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getTime() {
        return time;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public boolean isEveryDay() {
        return isEveryDay;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseTime() {
        return courseTime;
    }
}
