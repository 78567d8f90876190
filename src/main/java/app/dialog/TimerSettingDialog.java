/*
 * Lets the user pick an hour, a minute and weekdays for a course timer, in a window 90% of screen
 * width and height. onViewCreated stores the root view, calls BindView to set up the pickers, the
 * day list and eight buttons, then runs a LoadTimerTask with this dialog and the TimerBusiness
 * instance on the shared background executor. Clicks go through TimerDayClickListener, given each
 * button's index, and day selection lives in selectedDays, changed by toggleDay. Warnings appear
 * as a snackbar.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.helpers.AppExecutors;
import app.helpers.AppHelper;
import app.helpers.ErrorSnackbar;
import app.tasks.LoadTimerTask;
import ir.ac.selnenex.edu.amoozeshyar.Base.BaseView;
import ir.ac.selnenex.edu.amoozeshyar.Model.Room.RoomBusiness.TimerBusiness;
import ir.ac.selnenex.edu.amoozeshyar.R;
import ir.ac.selnenex.edu.amoozeshyar.customcomponents.CustomNumberPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TimerSettingDialog extends DialogFragment implements BaseView {
    //  attributes
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by the constructor; none of these four are stored in the fragment's arguments.
     */
    public int courseId;
    public String courseName;
    public String timerTitle;
    public int timerId;

    //  UI
    public CustomNumberPicker hourPicker;
    public CustomNumberPicker minutePicker;
    /**
     * Day keys currently selected; recreated empty on each BindView call, and toggleDay keeps each
     * key in it at most once.
     */
    public List<String> selectedDays;
    /**
     * Must be set before BindView or ShowWarning run, since both reach views through it.
     */
    public View rootView;

    /**
     * constructor
     * */
    public TimerSettingDialog(int courseId, String courseName, int timerId, String timerTitle) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.timerId = timerId;
        this.timerTitle = timerTitle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //  init view as root
        rootView = view;

        //  calculate 90% of display size to set dialog dimensions
        int height = (int) (getResources().getDisplayMetrics().heightPixels * .9);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * .9);
        requireDialog().getWindow().setLayout(width, height);

        //  transparent window background
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //  initialize UI
        BindView();

        // Started after BindView so the task is given a dialog whose pickers and day list already
        // exist.
        LoadTimerTask backgroundRunnable = new LoadTimerTask(this,
                TimerBusiness.getInstance());

        AppExecutors.getInstance().executor.execute(backgroundRunnable);
    }

    @Override
    public void BindView() {
        //  create list according to user selection
        selectedDays = new ArrayList<>();

        hourPicker = rootView.findViewById(R.id.NumberPicker_Hour_Timer);
        // Blocking descendant focus keeps the picker's child views from taking focus.
        hourPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Hours run 0 to 23, so the picker holds 24 positions whose labels are set from
        // AppHelper.getHours().
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setDisplayedValues(AppHelper.getHours());

        minutePicker =rootView.findViewById(R.id.NumberPicker_Minute_Timer);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setDisplayedValues(AppHelper.getMinutes());

        // Each button's position in this array is the number handed to its TimerDayClickListener,
        // so reordering entries changes what each click means.
        Button[] buttons = {rootView.findViewById(R.id.btn_Confirm_TimerSetting),
                            rootView.findViewById(R.id.btn_shanbeh_TimerSetting),
                            rootView.findViewById(R.id.btn_yekshanbeh_TimerSetting),
                            rootView.findViewById(R.id.btn_doshanbeh_TimerSetting),
                            rootView.findViewById(R.id.btn_seshanbeh_TimerSetting),
                            rootView.findViewById(R.id.btn_chahrshanbeh_TimerSetting),
                            rootView.findViewById(R.id.btn_panjshanbeh_TimerSetting),
                            rootView.findViewById(R.id.btn_jome_TimerSetting)};

        //  set click listeners, index 0 is the confirm button and the rest are the days
        for (int count = 0; count< buttons.length; count++){
            buttons[count].setOnClickListener(new TimerDayClickListener(this,count));
        }

        //  fill course name label
        ((TextView)rootView.findViewById(R.id.txt_courseName_fgd)).setText("درس "+courseName);
    }

    /**
     * SetClickEffects, ShowSuccess and ShowError are empty, so calls to them through BaseView have
     * no visible effect.
     */
    @Override
    public void SetClickEffects() {

    }

    @Override
    public void ShowSuccess(String successMessage) {
    }

    @Override
    public void ShowError(String errorMessage) {
    }

    @Override
    public void ShowWarning(String warningMessage) {
        //  show snack bar
        new ErrorSnackbar(requireActivity(),
                rootView,
                warningMessage,
                3,
                false,
                false).show();
    }

    /**
     * select or unselect day called by onClickListeners
     * @param view clicked button
     * @param day day key kept in the selected list
     * */
    public void toggleDay(View view, String day){
        // A day already in the list is removed and its button turns grey; otherwise it is added
        // and the button turns white on blue, so two clicks return to the start.
        if (selectedDays.contains(day)){
            selectedDays.remove(day);
            ((Button)view).setTextColor(Color.parseColor("#605e5e"));
            ((Button)view).setBackgroundColor(Color.parseColor("#f4f4f4"));
        }
        else{
            selectedDays.add(day);
            ((Button)view).setTextColor(Color.parseColor("#ffffff"));
            ((Button)view).setBackgroundColor(getResources().getColor(R.color.blue_500));
        }
    }

    @Override
    public Context context() {
        // requireContext throws IllegalStateException when the dialog is not attached to a
        // context.
        return requireContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.dialog_timer_setting, container, false);
    }
}
