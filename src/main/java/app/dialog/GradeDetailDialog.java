/*
 * Dialog that lets the student pick a term and see its grades. Terms fill a three-column grid
 * through TermCodeAdapter, and a picked term is handed to an ActionTask built from this dialog and
 * its root view. The course list only gets its layout manager here. Both buttons share
 * GradeDetailListener, told apart by the number passed with it.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TermCodeAdapter;
import app.core.tasks.ActionTask;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.TermCodes;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

/**
 * Lists the student's terms; picking one shows that term's averages and course grades below the
 * list. Close dismisses, full report opens FullGradeDetailActivity.
 */
public class GradeDetailDialog extends DialogFragment {
    // attributes
    public static final int DEFAULT_FLAG = 0;
    /**
     * Read once, when the term grid is built.
     */
    public List<TermCodes> termCodes;
    /**
     * Used for the layout managers and the term adapter in place of the fragment's own context.
     */
    public Context appContext;

    //  UI
    public RecyclerView termList;
    /**
     * No adapter is set on this list in this class.
     */
    public RecyclerView courseList;
    public Button closeButton, fullReportButton;

    public GradeDetailDialog(Context appContext, List<TermCodes> termCodes) {
        this.appContext = appContext;
        this.termCodes = termCodes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_grade_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //  95% of display width, height follows content
        int width = (int) (getResources().getDisplayMetrics().widthPixels * .95);
        // Example: a 1080 px wide display gives 1026; the height wraps the content.
        requireDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //  init components
        termList = view.findViewById(R.id.rv_TermCodes_dgd);
        courseList = view.findViewById(R.id.rv_CourseGrades_dgd);
        closeButton = view.findViewById(R.id.btn_close_dgd);
        fullReportButton = view.findViewById(R.id.btn_fullReport_dgd);

        //  terms in a grid of three; a picked term asks for its transcript
        termList.setLayoutManager(new GridLayoutManager(appContext, 3));
        // The decoration's column count has to match the grid's 3 so that spacing is applied per
        // column correctly.
        termList.addItemDecoration(new TermCodeAdapter.GridSpacingDecoration(3, 20, 20));
        // The ActionTask gets this dialog and its root view, so a picked term can reach the course
        // list and the other views.
        termList.setAdapter(new TermCodeAdapter(termCodes, appContext, new ActionTask(this, view)));

        courseList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));

        // 0 marks the close button and 1 the full report button for the shared listener.
        closeButton.setOnClickListener(new GradeDetailListener(this, 0));
        fullReportButton.setOnClickListener(new GradeDetailListener(this, 1));
    }
}
