/*
 * Handles a tap on one of the reminder dialog's buttons. A day button flips that day in the
 * dialog's selection. The save button builds a Timer from the pickers and the selected days,
 * stores it, and arms the alarm for its next time.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import app.helpers.AppHelper;
import app.helpers.BackgroundTask;
import app.tasks.LoadTimerTask;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness.TimerBusiness;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;

/**
 * Buttons of TimerSettingDialog: index 0 saves the reminder and arms its alarm, 1..7 toggle the
 * days Shanbeh..Jome.
 */
public class TimerDayClickListener implements View.OnClickListener {
    private final TimerSettingDialog dialog;
    private final int index;

    public TimerDayClickListener(TimerSettingDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index > 0) {
            // Day buttons are numbered from 1, so index 1 maps to DAY_KEYS[0], Shanbeh.
            dialog.toggleDay(v, LoadTimerTask.DAY_KEYS[index - 1]);
            return;
        }
        // Saving stops here when no day is chosen, so a stored timer's week-days string always
        // names at least one day.
        if (dialog.selectedDays.isEmpty()) {
            dialog.ShowWarning("حداقل یک روز را انتخاب کنید");
            return;
        }
        // Neither part is zero-padded, so 9 and 5 give "9:5"; delayToNext and LoadTimerTask split
        // on ":" and parse each part.
        String time = dialog.hourPicker.getValue() + ":" + dialog.minutePicker.getValue();
        Timer timer = new Timer(dialog.timerId, true, dialog.courseId, time, TextUtils.join(",", dialog.selectedDays),
                dialog.selectedDays.size() == 7, dialog.courseName, dialog.timerTitle, true);
        // DEFAULT_VALUE means no stored row was found. LoadTimerTask replaces timerId with the
        // row's id, and then the row is updated.
        if (dialog.timerId == TimerSettingDialog.DEFAULT_VALUE)
            TimerBusiness.getInstance().Insert(timer);
        else
            TimerBusiness.getInstance().Update(timer);
        AppHelper.setTimerAlarm(BackgroundTask.delayToNext(timer), dialog.courseId);
        dialog.dismiss();
    }
}
