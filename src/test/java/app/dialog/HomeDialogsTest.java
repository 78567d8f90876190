/*
 * Checks home screen dialogs of a signed-in app against the data the portal answers with. The
 * average summary, financial and loan dialogs must show the expected rows, and three dialogs must
 * come back with their content after the activity is recreated. It also checks that an empty loan
 * list gives the failed message and no dialog, and that a reused loan row loses its odd-row
 * colour. Last, a university's website must open in the in-app web page. The ActivityController is
 * kept so that one test can recreate the activity.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.click;
import static app.dialog.DialogTestSupport.row;
import static app.dialog.DialogTestSupport.shown;
import static app.dialog.DialogTestSupport.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.adapters.AverageSummeryAdapter;
import app.adapters.FinancialAdapter;
import app.adapters.LoanInfoAdapter;
import app.adapters.UniversityAdapter;
import app.helpers.DateUtils;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.LoanInfo;
import ir.ac.selnenex.edu.amoozeshyar.R;
import ir.ac.selnenex.edu.amoozeshyar.WebView.WebViewActivity;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {
    ActivityController<HomeActivity> controller;
    HomeActivity home;

    @Before
    public void setUp() {
        AppTestSupport.start();
        AppTestSupport.signIn();
        // setup() runs the activity through create, start and resume before the test starts
        // clicking.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    @Test
    public void averageFinancialAndLoanRowsShowTheStudentsData() {
        click(home, R.id.crd_SummeryGrade_Main);
        AverageSummeryDialog average = shown(home, "fragment_averageSummeyDialog");
        // Row 1 is the second term; its cumulative average reads 16.75.
        AverageSummeryAdapter.AverageSummeryViewHolder term = (AverageSummeryAdapter.AverageSummeryViewHolder) row(average.summaryList, 1);
        assertEquals("سال تحصیلی 1401 ترم دوم", term.termView.getText().toString());
        assertEquals("معدل تجمیعی: 16.75", term.termTotalGpaView.getText().toString());
        // Each dialog is closed with its OK button before the next one is opened from home.
        average.okButton.performClick();

        click(home, R.id.img_wallet_Main);
        FinancialDialog financial = shown(home, "fragment_financialFragment");
        // Three financial items; row 1 is an internet payment with a credit of 12000000.
        assertEquals(3, financial.itemsList.getAdapter().getItemCount());
        FinancialAdapter.FinancialViewHolder paid = (FinancialAdapter.FinancialViewHolder) row(financial.itemsList, 1);
        assertEquals("پرداخت اینترنتی", paid.payTypeView.getText().toString());
        assertEquals("12000000", paid.creditView.getText().toString());
        financial.okButton.performClick();

        click(home, R.id.crd_LoanInfo_Main);
        LoanInfoDialog loans = shown(home, "fragment_loanInfoDialog");
        // Row 0 is the first loan, checked for its due date and remaining amount.
        LoanInfoAdapter.LoanInfoViewHolder loan = (LoanInfoAdapter.LoanInfoViewHolder) row(loans.loanList, 0);
        assertEquals("1403/08/01", loan.dueDateView.getText().toString());
        assertEquals("15600000", loan.remainedAmountView.getText().toString());
    }

    /** Dialogs shown when home is rebuilt (the device turns) come back with what they showed. */
    @Test
    public void averageUniversitiesAndOpinionDialogsComeBackWhenHomeIsRebuilt() {
        // Three dialogs are left open together: the average summary from its card, and the
        // universities and opinion dialogs from the side menu.
        click(home, R.id.crd_SummeryGrade_Main);
        shown(home, "fragment_averageSummeyDialog");
        click(home, R.id.img_nav_Main);
        click(home, R.id.txt_Universities_Menu);
        shown(home, "fragment_universityFragment");
        click(home, R.id.img_nav_Main);
        click(home, R.id.txt_Opinion_Menu);
        shown(home, "fragment_commentDialog");

        // recreate() tears the activity down and builds a new one, so home must be reassigned and
        // each dialog looked up again by tag in the new fragment manager.
        home = controller.recreate().get();
        AverageSummeryDialog average = shown(home, "fragment_averageSummeyDialog");
        AverageSummeryAdapter.AverageSummeryViewHolder term = (AverageSummeryAdapter.AverageSummeryViewHolder) row(average.summaryList, 1);
        assertEquals("سال تحصیلی 1401 ترم دوم", term.termView.getText().toString());
        UniversitiesDialog universities = shown(home, "fragment_universityFragment");
        UniversityAdapter.UniversityViewHolder north = (UniversityAdapter.UniversityViewHolder) row(universities.universityList, 1);
        assertEquals("واحد شمال", north.branchNameView.getText().toString());
        CommentDialog opinion = shown(home, "fragment_commentDialog");
        // The opinion dialog keeps its opinion title rather than the comment one after the
        // rebuild.
        assertEquals("متن نظر خود را بنویسید", opinion.titleText.getText().toString());
    }

    @Test
    public void anEmptyListGivesTheFailedMessage() {
        // With this student number the loan list comes back empty, as the test's name and
        // assertions expect.
        DateUtils.setStudentNumber(home, "39812345");
        click(home, R.id.crd_LoanInfo_Main);
        assertEquals(home.getString(R.string.ErrorMessageFailed), snackbar(home));
        // No loan dialog is added when there is nothing to list.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("fragment_loanInfoDialog"));
    }

    /** A recycled row that was grey (odd) gets the normal colour back on an even position. */
    @Test
    public void aRecycledLoanRowLosesTheGrey() {
        LoanInfoAdapter adapter = new LoanInfoAdapter(List.of(new LoanInfo(), new LoanInfo()), home);
        LoanInfoAdapter.LoanInfoViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        // One holder bound at odd position 1, then reused at even position 0, must end with the
        // DarkCase colour.
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 0);
        assertEquals(ContextCompat.getColor(home, R.color.DarkCase), holder.mainAmountView.getCurrentTextColor());
    }

    @Test
    public void aUniversityWebsiteOpensInTheWebPage() {
        click(home, R.id.img_nav_Main);
        click(home, R.id.txt_Universities_Menu);
        UniversitiesDialog dialog = shown(home, "fragment_universityFragment");
        UniversityAdapter.UniversityViewHolder north = (UniversityAdapter.UniversityViewHolder) row(dialog.universityList, 1);
        assertEquals("واحد شمال", north.branchNameView.getText().toString());
        north.websiteView.performClick();
        // The intent names WebViewActivity and carries the branch's website address in the WEB_URL
        // extra.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/north", web.getStringExtra("WEB_URL"));
    }
}
