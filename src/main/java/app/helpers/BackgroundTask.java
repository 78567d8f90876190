package app.helpers;

import java.util.Calendar;

import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness.TimerBusiness;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;

/**
 * Run after a class reminder fires: arms the course's alarm for its next chosen day.
 */
public class BackgroundTask implements Runnable {
    private final int courseId;

    public BackgroundTask(int courseId) {
        this.courseId = courseId;
    }

    @Override
    public void run() {
        Timer timer = TimerBusiness.getInstance().Get(courseId);
        // A reminder that was removed, switched off or has no known day arms nothing, which ends
        // the chain.
        if (timer != null && timer.isActive() && delayToNext(timer) > 0)
            AppHelper.setTimerAlarm(delayToNext(timer), courseId);
    }

    /**
     * Milliseconds from now to the timer's next time ("H:M") on one of its week days, strictly
     * after now (within the coming seven days); -1 when it has no known day.
     */
    public static long delayToNext(Timer timer) {
        String[] parts = timer.getTime().split(":");
        long now = System.currentTimeMillis();
        Calendar next = Calendar.getInstance();
        // Integer.parseInt throws when the time is not in "H:M" form.
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Eight tries: today if the time is still ahead, then the next seven days. A chosen day
        // whose time has passed today is found at day 7.
        for (int day = 0; day <= 7; day++) {
            // Strictly after now, so an alarm firing at its exact time is not armed again for the
            // same instant.
            if (next.getTimeInMillis() > now && isChosenDay(timer, next.get(Calendar.DAY_OF_WEEK)))
                return next.getTimeInMillis() - now;
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return -1;
    }

    // Shanbeh (index 0) is Saturday, YekShanbeh (1) Sunday ... Jome (6) Friday.
    private static boolean isChosenDay(Timer timer, int dayOfWeek) {
        for (String day : timer.getWeekDays().split(",")) {
            int index = AppHelper.getDayIndex(day);
            // Index 0 (Shanbeh) gives (0+6)%7+1 = 7 = Calendar.SATURDAY, index 1 gives 1 = SUNDAY,
            // and index 6 gives 6 = FRIDAY. A negative index is skipped.
            if (index >= 0 && (index + 6) % 7 + 1 == dayOfWeek)
                return true;
        }
        return false;
    }
}
