/*
 * Builds one Room database file, named AmoozeshyarDataBase, over the Timer entity on first request
 * and returns that same instance afterwards. getInstance is synchronized, so two first callers
 * cannot build two databases.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.Room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomDao.TimerDao;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;

/**
 * The app's Room database (table Timer). Room loads AmoozeshyarDataBase_Impl, written by hand
 * here as room-compiler would generate it.
 */
@Database(entities = {Timer.class}, version = 1, exportSchema = false)
public abstract class AmoozeshyarDataBase extends RoomDatabase {
    private static AmoozeshyarDataBase instance;

    public abstract TimerDao timerDao();

    public static synchronized AmoozeshyarDataBase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton holds no activity. The destructive
            // fallback drops and recreates the table on a version change that has no migration, so
            // saved reminders are lost.
            instance = Room.databaseBuilder(context.getApplicationContext(), AmoozeshyarDataBase.class, "AmoozeshyarDataBase")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
