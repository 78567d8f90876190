/*
 * Shows the courses of one term, one row per transcript item. The holder finds the name, code and
 * grade views once per inflated row. Binding copies the three values from the item at that
 * position with no labels or formatting, and the row count is the list's size.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.TranscriptItem;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;

/**
 * One row per course of a term: name, code and grade.
 */
public class CourseItemAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read at bind time, so callers must notify the adapter after changing
     * it.
     */
    public ArrayList<TranscriptItem> courses;
    public Context context;

    public CourseItemAdapter(ArrayList<TranscriptItem> courses, Context context) {
        this.courses = courses;
        this.context = context;
    }

    public class CourseItemViewHolder extends RecyclerView.ViewHolder {
        public TextView courseNameView;
        public TextView courseCodeView;
        public TextView gradeView;

        public CourseItemViewHolder(View itemView) {
            super(itemView);
            courseNameView = itemView.findViewById(R.id.txt_CourseName_rci);
            courseCodeView = itemView.findViewById(R.id.txt_CourseCode_rci);
            gradeView = itemView.findViewById(R.id.txt_Grade_rci);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_courseitem, parent, false);
        return new CourseItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is valid only because onCreateViewHolder creates nothing but
        // CourseItemViewHolder.
        CourseItemViewHolder vH = (CourseItemViewHolder) holder;
        TranscriptItem item = courses.get(position);

        vH.courseNameView.setText(item.getCourseName());
        vH.courseCodeView.setText(item.getCourseCode());
        vH.gradeView.setText(item.getGrade());
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
