// Opened by HomeActivity: click 11 (weekly programme) as new CourseScheduleDialog(false), click 14 (exam times) as new CourseScheduleDialog(true).
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import app.helpers.AppHelper;
import app.tasks.LoadTimerTask;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.CourseInfoBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.CourseInfo;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The classes of the current term (users/GetCourseInfo): the weekly
 * programme, where a class opens its reminder (TimerSettingDialog), or the exam times.
 */
public class CourseScheduleDialog extends DialogFragment {
    /**
     * Fixed at construction. True shows exam dates and times; false shows the weekly programme,
     * where tapping a class opens a reminder.
     */
    public final boolean examTimes;
    /**
     * Kept so the network callback, which runs later, can reach the message and list views.
     */
    public View rootView;
    /**
     * Created once per dialog instance from ApiClient's Retrofit client.
     */
    private final ApiService apiService = ApiClient.getClient().create(ApiService.class);

    public CourseScheduleDialog(boolean examTimes) {
        this.examTimes = examTimes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_course_schedule, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        // Each is 90% of the display, for example 972 by 2106 on a 1080 by 2340 screen. The height
        // is fixed rather than wrapping, so the list scrolls inside it.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * .9);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * .9);
        requireDialog().getWindow().setLayout(width, height);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) view.findViewById(R.id.txt_Title_CSD)).setText(examTimes ? R.string.exam_times_title : R.string.weekly_program_title);
        // The list gets only its layout manager here; its adapter arrives with the response, so it
        // stays empty until then.
        RecyclerView list = view.findViewById(R.id.rv_Courses_CSD);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));

        // No term code: the portal answers with the current term's classes.
        loadCourses(new CourseInfoBody());
    }

    private void loadCourses(CourseInfoBody body) {
        // On Android, Retrofit's enqueue runs the request in the background and delivers both
        // callbacks on the main thread, so the callbacks can touch views directly.
        apiService.GetCourseInfo(body).enqueue(new Callback<BasePojo<CourseInfo>>() {
            @Override
            public void onResponse(Call<BasePojo<CourseInfo>> call, Response<BasePojo<CourseInfo>> response) {
                // The answer may come after the dialog has been dismissed; this check stops the
                // view work below from running on a detached fragment.
                if (!isAdded())
                    return;
                // Covers both a missing body, such as a non-2xx answer, and a failure reported by
                // the portal. The portal's status message is shown when there is one, and the
                // generic connection error otherwise.
                if (response.body() == null || !response.body().isSuccess()) {
                    showMessage(response.body() == null ? null : response.body().getStatusMessage());
                    return;
                }
                // Gson converts the result object into a list of CourseInfo; the anonymous
                // TypeToken keeps the element type, which generic erasure would otherwise lose.
                List<CourseInfo> courses = AppHelper.jsonToType(response.body().getResultObject(), new TypeToken<List<CourseInfo>>() {}.getType());
                // The message view is visible only for an empty list, where it shows the
                // no-courses text; it is hidden when classes exist.
                rootView.findViewById(R.id.txt_Message_CSD).setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                ((TextView) rootView.findViewById(R.id.txt_Message_CSD)).setText("درسی ثبت نشده است");
                ((RecyclerView) rootView.findViewById(R.id.rv_Courses_CSD)).setAdapter(new CourseAdapter(courses));
            }

            @Override
            public void onFailure(Call<BasePojo<CourseInfo>> call, Throwable t) {
                // Any transport or conversion failure shows the generic connection-error text.
                showMessage(null);
            }
        });
    }

    private void showMessage(String message) {
        // Does nothing once the dialog is detached; a null message is replaced by the generic
        // connection-error text.
        if (isAdded())
            ((TextView) rootView.findViewById(R.id.txt_Message_CSD)).setText(message == null ? "خطا در ارتباط با سرور" : message);
    }

    /**
     * The reminder's key: CourseInfo carries no id, so a class is known by its name, day and start.
     */
    public static int courseId(CourseInfo course) {
        // Any change to a class's name, day or start time gives a different key, so a reminder
        // stored under the old key no longer matches it.
        return (course.getCourseName() + course.getDay() + course.getStartTime()).hashCode();
    }

    /**
     * An inner class, so binding can read examTimes and open dialogs through the fragment's
     * manager.
     */
    private class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.Holder> {
        private final List<CourseInfo> courses;

        CourseAdapter(List<CourseInfo> courses) {
            this.courses = courses;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_course_schedule, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CourseInfo course = courses.get(position);
            holder.name.setText(course.getCourseName());
            // The lecturer line is labelled and shown in both modes.
            holder.lecturer.setText("استاد: " + course.getLecturer());
            if (examTimes) {
                // Exam mode sets no click listener. Because examTimes never changes for a dialog,
                // no recycled row carries one.
                holder.day.setText("تاریخ امتحان: " + course.getExamDate());
                holder.time.setText(course.getExamStartTime() + " تا " + course.getExamFinishTime());
            } else {
                // The day name is normalised and mapped to an index into LoadTimerTask.DAY_KEYS. A
                // negative index means the name was not recognised, and the raw text from the
                // server is shown instead.
                int day = AppHelper.getDayIndex(AppHelper.normalizeDayName(course.getDay()));
                holder.day.setText(day < 0 ? course.getDay() : AppHelper.dayNamesToPersian(LoadTimerTask.DAY_KEYS[day]));
                holder.time.setText(course.getStartTime() + " تا " + course.getFinishTime());
                // Opens the reminder settings for this class with its derived key, name, the
                // default reminder value and its start time, under the tag fragment_timerSetting.
                holder.itemView.setOnClickListener(v -> new TimerSettingDialog(courseId(course), course.getCourseName(),
                        TimerSettingDialog.DEFAULT_VALUE, course.getStartTime()).show(getParentFragmentManager(), "fragment_timerSetting"));
            }
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * The four views are found once per inflated row.
             */
            final TextView name, day, time, lecturer;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.txt_CourseName_rvcs);
                day = itemView.findViewById(R.id.txt_Day_rvcs);
                time = itemView.findViewById(R.id.txt_Time_rvcs);
                lecturer = itemView.findViewById(R.id.txt_Lecturer_rvcs);
            }
        }
    }
}
