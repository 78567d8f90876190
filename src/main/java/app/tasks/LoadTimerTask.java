/*
 * Connects a stored reminder to the open TimerSettingDialog. run reads the row on the calling
 * thread and passes it to show on the activity's UI thread. show writes the dialog's timerId, its
 * pickers and its selectedDays. TimerDayClickListener later reads these same fields when the user
 * saves.
 */
package app.tasks;

import androidx.fragment.app.FragmentActivity;

import app.dialog.TimerSettingDialog;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness.TimerBusiness;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomPojo.Timer;
import ir.ac.selnenex.edu.amoozeshyar.R;

/**
 * Loads the stored reminder of the dialog's course off the main thread and shows it: the time in
 * the pickers and its days selected. The dialog's timerId becomes the row's id.
 */
public class LoadTimerTask implements Runnable {
    /**
     * DAY_KEYS and DAY_BUTTONS must stay in the same order. Entry i of each is the same day, and
     * TimerDayClickListener uses index - 1 into DAY_KEYS.
     */
    public static final String[] DAY_KEYS = {"Shanbeh", "YekShanbeh", "DoShanbeh", "SeShanbeh", "ChaharShanbeh", "PanjShanbeh", "Jome"};
    private static final int[] DAY_BUTTONS = {R.id.btn_shanbeh_TimerSetting, R.id.btn_yekshanbeh_TimerSetting, R.id.btn_doshanbeh_TimerSetting,
            R.id.btn_seshanbeh_TimerSetting, R.id.btn_chahrshanbeh_TimerSetting, R.id.btn_panjshanbeh_TimerSetting, R.id.btn_jome_TimerSetting};

    private final TimerSettingDialog dialog;
    private final TimerBusiness timerBusiness;

    public LoadTimerTask(TimerSettingDialog dialog, TimerBusiness timerBusiness) {
        this.dialog = dialog;
        this.timerBusiness = timerBusiness;
    }

    @Override
    public void run() {
        Timer timer = timerBusiness.Get(dialog.courseId);
        FragmentActivity activity = dialog.getActivity();
        // With no stored reminder, or a dialog that is no longer attached, nothing is shown.
        // timerId then keeps its default, so a later save inserts a new row.
        if (timer == null || activity == null)
            return;
        // The pickers and day buttons are views, so they are changed only on the UI thread.
        activity.runOnUiThread(() -> show(timer));
    }

    private void show(Timer timer) {
        // From here on, saving updates this row instead of inserting a new one.
        dialog.timerId = timer.getId();
        String[] time = timer.getTime().split(":");
        dialog.hourPicker.setValue(Integer.parseInt(time[0]));
        dialog.minutePicker.setValue(Integer.parseInt(time[1]));
        for (String day : timer.getWeekDays().split(",")) {
            for (int i = 0; i < DAY_KEYS.length; i++) {
                // toggleDay flips a day, so the contains check stops a day that is already
                // selected, or listed twice, from being unselected. Strings that match no key are
                // skipped.
                if (DAY_KEYS[i].equals(day) && !dialog.selectedDays.contains(day))
                    dialog.toggleDay(dialog.rootView.findViewById(DAY_BUTTONS[i]), day);
            }
        }
    }
}
