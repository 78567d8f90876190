/*
 * Lists the dialogs the home screen opens, each taking the data one presenter request or case
 * lookup produced.
 */
package homescreen;

import android.content.Context;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseView;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.AverageSummery;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Financial;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.LoanInfo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Summery;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.TermCodes;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.University;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The home screen as the ContactUsPresenter sees it: one method per dialog the presenter's answers
 * open.
 */
public interface HomeView extends BaseView {
    void showCaseDialog(Summery caseSummery);

    void showFinancialDialog(List<Financial> financial);

    /**
     * The presenter passes view.context() to the context parameters, so an implementation gets its
     * own context back.
     */
    void showAverageSummaryDialog(Context context, List<AverageSummery> model);

    void showGradeDetailDialog(Context context, List<TermCodes> gradeDetail);

    void showUniversityDialog(List<University> universities);

    void showLoanInfoDialog(List<LoanInfo> loanInfo, Context context);

    /**
     * caseDetail maps label to value in display order; it is empty when no current case exists.
     */
    void showSummaryDialog(Context context, LinkedHashMap<String, String> caseDetail);
}
