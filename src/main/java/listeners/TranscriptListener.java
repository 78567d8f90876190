/*
 * Fills the grade detail dialog with one term's transcript. onTranscript looks up the views under
 * the given root, writes the term name and three averages, and shows the details block. It then
 * lists the course grades through CourseItemAdapter or shows the not-found card. Listeners given
 * the same AtomicBoolean share one gate, so only the first onTranscript among them draws; later
 * calls return at once.
 */
package listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.adapters.CourseItemAdapter;
import app.dialog.GradeDetailDialog;
import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Transcript;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.TranscriptItem;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fills the grade detail dialog's transcript part (view is the dialog's root view) with one term's
 * averages and course grades. The handled flag lets only the first response through.
 */
public class TranscriptListener {
    public final GradeDetailDialog dialog;
    public final String termCode;
    public final View view;
    /**
     * Shared gate: it stays false until a transcript is drawn, then stays true.
     */
    public final AtomicBoolean handled;

    public TranscriptListener(GradeDetailDialog dialog, String termCode, View view, AtomicBoolean handled) {
        this.dialog = dialog;
        this.termCode = termCode;
        this.view = view;
        this.handled = handled;
    }

    public void onTranscript(Transcript transcript) {
        // compareAndSet flips false to true in one atomic step. Only one caller can win, even when
        // two responses arrive on different threads.
        if (!handled.compareAndSet(false, true)) {
            return;
        }
        TextView termName = view.findViewById(R.id.txt_TermName_dgd);
        TextView mainGrade = view.findViewById(R.id.txt_MainGrade_DGL);
        TextView termGrade = view.findViewById(R.id.txt_TermGrade_DGL);
        TextView cumulativeGrade = view.findViewById(R.id.txt_TajmieiGrade_DGL);
        LinearLayout details = view.findViewById(R.id.ln_gradedetails_dgd);
        CardView notFound = view.findViewById(R.id.crd_notfound_dgd);

        // The header shows termCode as formatted by AppHelper.formatAcademicYear, not the raw
        // code.
        termName.setText(AppHelper.formatAcademicYear(termCode));
        mainGrade.setText("معدل کل: " + transcript.getTotalAverage());
        termGrade.setText("معدل ترم: " + transcript.getTermGPA());
        cumulativeGrade.setText("معدل تجمیعی: " + transcript.getTermTotalGPA());
        // The details block is shown for every drawn transcript, whether or not it has course
        // grades.
        details.setVisibility(View.VISIBLE);

        // A term without course grades shows the not-found card instead of an empty list.
        if (transcript.getCourseGrades() == null || transcript.getCourseGrades().isEmpty()) {
            notFound.setVisibility(View.VISIBLE);
            dialog.courseList.setVisibility(View.GONE);
        } else {
            notFound.setVisibility(View.GONE);
            dialog.courseList.setVisibility(View.VISIBLE);
            // A new ArrayList is built from the grades, so the adapter gets its own list rather
            // than the transcript's.
            dialog.courseList.setAdapter(new CourseItemAdapter(
                    new ArrayList<TranscriptItem>(transcript.getCourseGrades()), dialog.appContext));
        }
    }
}
