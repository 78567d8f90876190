/*
 * Renders one card per ReportCard: a term heading formatted from the term code by
 * AppHelper.formatAcademicYear, three averages from the report's data each after a fixed label,
 * and a nested list of courses. Each bind copies the report's course grades into new
 * TranscriptItem objects and hands them to a CourseItemAdapter laid out by a vertical
 * LinearLayoutManager inside the card. A report with no courses shows the empty card and hides the
 * details instead.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.ReportCard;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.TranscriptItem;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;
import java.util.List;

public class ReportCardAdapter extends RecyclerView.Adapter {

    public List<ReportCard> reports;
    public Context context;

    public class ReportCardViewHolder extends RecyclerView.ViewHolder {
        public TextView termNameView;
        public TextView mainGradeView;
        public TextView termGradeView;
        public TextView cumulativeGradeView;
        public RecyclerView courseList;
        public CardView emptyCard;
        public LinearLayout detailsLayout;

        public ReportCardViewHolder(View itemView) {
            super(itemView);
            termNameView = itemView.findViewById(R.id.txt_TermName_fgd);
            mainGradeView = itemView.findViewById(R.id.txt_MainGrade_DGL);
            cumulativeGradeView = itemView.findViewById(R.id.txt_TajmieiGrade_DGL);
            termGradeView = itemView.findViewById(R.id.txt_TermGrade_DGL);
            courseList = itemView.findViewById(R.id.rv_totalGradeDetail_fgd);
            emptyCard = itemView.findViewById(R.id.crd_notfound_fgd);
            detailsLayout = itemView.findViewById(R.id.ln_gradedetails_fgd);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the adapter's stored context, so that context must be set before any
        // row is created.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rvitem_totalgrade_fgd, parent, false);
        return new ReportCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReportCardViewHolder rH = (ReportCardViewHolder) holder;
        ReportCard item = reports.get(position);

        rH.termNameView.setText(AppHelper.formatAcademicYear(item.getTermCode()));
        rH.mainGradeView.setText("\u0645\u0639\u062f\u0644 \u06a9\u0644: " + item.getData().getTotalAverage());
        rH.termGradeView.setText("\u0645\u0639\u062f\u0644 \u062a\u0631\u0645: " + item.getData().getTermGPA());
        rH.cumulativeGradeView.setText("\u0645\u0639\u062f\u0644 \u062a\u062c\u0645\u06cc\u0639\u06cc: " + item.getData().getTermTotalGPA());

        // Details are shown by default; the empty check below reverses this when the report has no
        // courses.
        rH.emptyCard.setVisibility(View.GONE);
        rH.detailsLayout.setVisibility(View.VISIBLE);

        // Built fresh on every bind, so a recycled holder never carries courses from the report it
        // showed before.
        ArrayList<TranscriptItem> gradeList = new ArrayList<>();
        // Only the grade, course code and course name are copied from each CourseGrade.
        for (ReportCard.CourseGrade cg : item.getData().getCourseGrades()) {
            TranscriptItem ti = new TranscriptItem();
            ti.setGrade(cg.getGrade());
            ti.setCourseCode(cg.getCourseCode());
            ti.setCourseName(cg.getCourseName());
            gradeList.add(ti);
        }

        if (!gradeList.isEmpty()) {
            rH.emptyCard.setVisibility(View.GONE);
            rH.detailsLayout.setVisibility(View.VISIBLE);
            // A new layout manager and adapter on each bind replace whatever the recycled holder's
            // inner list held.
            rH.courseList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            rH.courseList.setAdapter(new CourseItemAdapter(gradeList, context));
        } else {
            // With zero courses the empty card takes the place of the details, and the inner list
            // is hidden along with them.
            rH.emptyCard.setVisibility(View.VISIBLE);
            rH.detailsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Stores the list reference and the context used for inflation, the inner layout manager and
     * the course adapter.
     */
    public ReportCardAdapter(List<ReportCard> reports, Context context) {
        this.reports = reports;
        this.context = context;
    }
}
