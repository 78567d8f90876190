/*
 * Opens the grade detail dialog from the home screen of a signed-in app and checks three things.
 * It checks what the dialog shows for a picked term, and that the full report button starts the
 * full report page listing every term. It also checks that the term highlight survives rebinding
 * at a high position. The first two tests read the rows the portal answers with; the third builds
 * a TermCodeAdapter alone, with 200 terms and one reused view holder.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.row;
import static app.dialog.DialogTestSupport.shown;
import static app.dialog.DialogTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CourseItemAdapter;
import app.adapters.ReportCardAdapter;
import app.adapters.TermCodeAdapter;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.TermCodes;
import ir.ac.selnenex.edu.amoozeshyar.OtherPage.GradeDetailFull.FullGradeDetailActivity;
import ir.ac.selnenex.edu.amoozeshyar.R;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class GradeDetailDialogTest {
    HomeActivity home;

    @Before
    public void setUp() {
        AppTestSupport.start();
        AppTestSupport.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    GradeDetailDialog open() {
        DialogTestSupport.click(home, R.id.DetailGrade);
        return shown(home, "fragment_gradeDetailDialog");
    }

    @Test
    public void aPickedTermShowsItsAveragesAndCourses() {
        GradeDetailDialog dialog = open();
        // The portal holds two terms; row 1 is the second, whose averages and courses are checked
        // below.
        assertEquals(2, dialog.termList.getAdapter().getItemCount());
        row(dialog.termList, 1).itemView.performClick();
        // The wait ends once the course list has an adapter, which the test takes as the picked
        // term's answer being in.
        AppTestSupport.until(() -> dialog.courseList.getAdapter() != null);

        assertEquals("سال تحصیلی 1401 ترم دوم", text(dialog.requireView(), R.id.txt_TermName_dgd));
        assertEquals("معدل ترم: 17.00", text(dialog.requireView(), R.id.txt_TermGrade_DGL));
        assertEquals("معدل کل: 16.75", text(dialog.requireView(), R.id.txt_MainGrade_DGL));
        CourseItemAdapter.CourseItemViewHolder course = (CourseItemAdapter.CourseItemViewHolder) row(dialog.courseList, 0);
        assertEquals("ساختمان داده", course.courseNameView.getText().toString());
        assertEquals("17.50", course.gradeView.getText().toString());
        assertEquals(2, dialog.courseList.getAdapter().getItemCount());
    }

    @Test
    public void fullReportListsEveryTerm() {
        GradeDetailDialog dialog = open();
        dialog.fullReportButton.performClick();
        // Robolectric records the started intent rather than launching it, so the full report page
        // is built by hand from that intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FullGradeDetailActivity.class.getName(), intent.getComponent().getClassName());

        FullGradeDetailActivity full = Robolectric.buildActivity(FullGradeDetailActivity.class, intent).setup().get();
        AppTestSupport.until(() -> full.reportList.getAdapter() != null);
        assertEquals(2, full.reportList.getAdapter().getItemCount());
        ReportCardAdapter.ReportCardViewHolder term = (ReportCardAdapter.ReportCardViewHolder) row(full.reportList, 0);
        assertEquals("سال تحصیلی 1401 ترم اول", term.termNameView.getText().toString());
        // Each term row carries its own nested course list; the first term has two courses.
        assertEquals(2, term.courseList.getAdapter().getItemCount());
    }

    /** The highlight compares positions by value, so it still works past the Integer cache (127). */
    @Test
    public void highlightFollowsAPickedTermPastPosition127() {
        List<TermCodes> terms = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            TermCodes t = new TermCodes();
            t.setTermCode("T" + i);
            terms.add(t);
        }
        List<String> picked = new ArrayList<>();
        // picked::add records every term code the adapter reports as picked.
        TermCodeAdapter adapter = new TermCodeAdapter(terms, home, picked::add);
        FrameLayout parent = new FrameLayout(home);
        TermCodeAdapter.TermCodeViewHolder holder = (TermCodeAdapter.TermCodeViewHolder) adapter.createViewHolder(parent, 0);
        // Bind, click, then bind again at 150: the second bind must recognise 150 as the picked
        // position and colour the text white, with one pick reported, T150.
        adapter.bindViewHolder(holder, 150);
        holder.termContainer.performClick();
        adapter.bindViewHolder(holder, 150);
        assertEquals(List.of("T150"), picked);
        assertEquals(Color.WHITE, holder.termCodeView.getCurrentTextColor());
    }
}
