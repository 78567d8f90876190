/*
 * Runs the home screen's data requests against ApiService and passes each result to the HomeView.
 * Each request method opens a loading dialog from view.context() and enqueues one Retrofit call.
 * Its answer is checked against a still-set view, then given with the dialog and a success action
 * to AppHelper.handlePojoResponse. Transport failures all go to failed. run differs: it calls
 * GetUserInfo with a blocking execute, stores the user in G.User and then refreshes
 * HomeActivity.instance on the UI thread. getCaseDetail uses the stored G.User rather than the
 * network.
 */
package homescreen;

import android.app.AlertDialog;
import android.util.Log;

import app.core.tasks.MixedFilter;
import app.dialog.CommentDialog;
import app.helpers.AppHelper;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;

import home.BranchCallback;
import home.FinancialCallback;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.ContactUsBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.UploadUserImageBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.AverageSummery;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.LoanInfo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.TermCodes;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import presenters.CourseItemAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tasks.RunnableWrapper;

/**
 * The home screen's presenter: one fetch per home card, each behind a loading dialog, its answer
 * handed to the view. view is null once the home screen is destroyed.
 */
public class ContactUsPresenter implements Runnable {
    public ApiService apiService;
    /**
     * Every onResponse here and in the typed callbacks returns early when this is null, and failed
     * then skips its message. The request methods call view.context() without a check, so they
     * need a set view.
     */
    public HomeView view;

    public ContactUsPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Start-up work on its own thread: the user is read again from the portal, then the header and
     * the badges follow it.
     */
    @Override
    public void run() {
        try {
            // execute blocks the calling thread until the answer arrives, which is why
            // uploadProfileImage starts this on a new Thread.
            Response<BasePojo<UserInfo>> response = apiService.GetUserInfo().execute();
            // A non-2xx status, an empty body or a body whose success flag is false each leave
            // G.User unchanged and refresh nothing.
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                G.User = AppHelper.jsonToClass(response.body().getResultObject(), UserInfo.class);
                // Read into a local once, so the null check and the UI work use the same activity
                // even if instance changes meanwhile.
                HomeActivity activity = HomeActivity.instance;
                if (activity != null)
                    activity.runOnUiThread(() -> {
                        activity.populateUserInfo();
                        activity.refreshBadges();
                    });
            }
        } catch (IOException e) {
            // A network error is only logged, and the screen keeps the previous user.
            Log.i("HubLogin", "run: " + e);
        }
    }

    /** Case chooser: users/GetSummeryNewVersion, answered through CourseItemAdapter. */
    public void getSummery() {
        AlertDialog loading = AppHelper.showLoadingDialog(view.context());
        apiService.GetSummery().enqueue(new CourseItemAdapter(this, loading));
    }

    /** Case card: the current case's rows, label to value, from G.User. */
    public void getCaseDetail() {
        // LinkedHashMap keeps insertion order, so the dialog lists rows in the order they are put
        // below. With no user or no current case the map stays empty and the dialog still opens.
        LinkedHashMap<String, String> caseDetail = new LinkedHashMap<>();
        if (G.User != null) {
            // MixedFilter.ZERO decides which summaries are current; only the first match, in
            // G.User.getSummery() order, is shown.
            ImmutableList<UserInfo.Summery> current = FluentIterable.from(G.User.getSummery()).filter(MixedFilter.ZERO).toList();
            if (!current.isEmpty()) {
                UserInfo.Summery summery = current.get(0);
                // Name and family are joined with one space; the other values are copied as
                // returned, so a missing field is stored as null.
                caseDetail.put("نام و نام خانوادگی", G.User.getName() + " " + G.User.getFamily());
                caseDetail.put("شماره دانشجویی", summery.getStudentNumber());
                caseDetail.put("ورودی", summery.getEntrmCode());
                caseDetail.put("مقطع", summery.getLvlName());
                caseDetail.put("رشته", summery.getFieldName());
                caseDetail.put("واحد دانشگاهی", summery.getBranchName());
                caseDetail.put("وضعیت", summery.getLastState());
            }
        }
        view.showSummaryDialog(view.context(), caseDetail);
    }

    /**
     * Grades: GetTermCodes behind a loading dialog, its list of terms opening the grade detail
     * dialog.
     */
    public void getTermCodes() {
        AlertDialog loading = AppHelper.showLoadingDialog(view.context());
        apiService.GetTermCodes().enqueue(new Callback<BasePojo<TermCodes>>() {
            @Override
            public void onResponse(Call<BasePojo<TermCodes>> call, Response<BasePojo<TermCodes>> response) {
                // The answer may come after the home screen is destroyed, so view is checked
                // before any use.
                if (view == null) return;
                AppHelper.handlePojoResponse(response, view, loading, () -> {
                    // A TypeToken subclass is needed because a generic List type has no class
                    // literal; it captures List<TermCodes> for the conversion.
                    List<TermCodes> terms = AppHelper.jsonToType(response.body().getResultObject(), new TypeToken<List<TermCodes>>() {}.getType());
                    // Closed before the grade dialog opens, so the spinner does not sit above it.
                    loading.dismiss();
                    view.showGradeDetailDialog(view.context(), terms);
                });
            }

            @Override
            public void onFailure(Call<BasePojo<TermCodes>> call, Throwable t) {
                failed(loading, t);
            }
        });
    }

    /**
     * Average summary: the same flow as getTermCodes, with AverageSummery rows going to the
     * average summary dialog.
     */
    public void getAverageSummery() {
        AlertDialog loading = AppHelper.showLoadingDialog(view.context());
        apiService.GetAverageSummery().enqueue(new Callback<BasePojo<AverageSummery>>() {
            @Override
            public void onResponse(Call<BasePojo<AverageSummery>> call, Response<BasePojo<AverageSummery>> response) {
                if (view == null) return;
                AppHelper.handlePojoResponse(response, view, loading, () -> {
                    List<AverageSummery> summaries = AppHelper.jsonToType(response.body().getResultObject(), new TypeToken<List<AverageSummery>>() {}.getType());
                    loading.dismiss();
                    view.showAverageSummaryDialog(view.context(), summaries);
                });
            }

            @Override
            public void onFailure(Call<BasePojo<AverageSummery>> call, Throwable t) {
                failed(loading, t);
            }
        });
    }

    /**
     * Loans: the same flow; showLoanInfoDialog takes the list first and the context second.
     */
    public void getLoanInfo() {
        AlertDialog loading = AppHelper.showLoadingDialog(view.context());
        apiService.GetLoanInfo().enqueue(new Callback<BasePojo<LoanInfo>>() {
            @Override
            public void onResponse(Call<BasePojo<LoanInfo>> call, Response<BasePojo<LoanInfo>> response) {
                if (view == null) return;
                AppHelper.handlePojoResponse(response, view, loading, () -> {
                    List<LoanInfo> loans = AppHelper.jsonToType(response.body().getResultObject(), new TypeToken<List<LoanInfo>>() {}.getType());
                    loading.dismiss();
                    view.showLoanInfoDialog(loans, view.context());
                });
            }

            @Override
            public void onFailure(Call<BasePojo<LoanInfo>> call, Throwable t) {
                failed(loading, t);
            }
        });
    }

    /** Wallet: users/GetFinancial, answered through FinancialCallback. */
    public void getFinancial() {
        AlertDialog loading = AppHelper.showLoadingDialog(view.context());
        // FinancialCallback uses this presenter's view and failed, so it keeps the same null-view
        // and failure rules as the inline callbacks.
        apiService.GetFinancial().enqueue(new FinancialCallback(this, loading));
    }

    /** Universities: Users/GetBranchInformation, answered through BranchCallback. */
    public void getBranchInformation() {
        AlertDialog loading = AppHelper.showLoadingDialog(view.context());
        apiService.GetBranchInformation().enqueue(new BranchCallback(this, loading));
    }

    /** Comment or opinion: Common/SubmitContactUs; on success the comment dialog closes. */
    public void sendContactUs(String description, int contactUsType, CommentDialog dialog) {
        // contactUsType is passed through unchanged; HomeMenuFragment opens the comment dialog
        // with 1 for a comment and 2 for an opinion.
        AlertDialog loading = AppHelper.showLoadingDialog(view.context());
        ContactUsBody body = new ContactUsBody();
        body.setContactUsType(contactUsType);
        body.setDescription(description);
        apiService.SubmitContactUs(body).enqueue(new Callback<BasePojo<Boolean>>() {
            @Override
            public void onResponse(Call<BasePojo<Boolean>> call, Response<BasePojo<Boolean>> response) {
                if (view == null) return;
                AppHelper.handlePojoResponse(response, view, loading, () -> {
                    loading.dismiss();
                    // The comment dialog is closed only in this success action, so after a failure
                    // it stays open with the user's text.
                    dialog.dismiss();
                    view.ShowSuccess("با موفقیت ارسال شد");
                });
            }

            @Override
            public void onFailure(Call<BasePojo<Boolean>> call, Throwable t) {
                failed(loading, t);
            }
        });
    }

    /**
     * Profile photo: users/UploadUserImages (its answer, a BasePojo, comes untyped); on success the
     * user is read again, so the header shows the new image.
     */
    public void uploadProfileImage(String picture, String fileExtension) {
        AlertDialog loading = AppHelper.showLoadingDialog(view.context());
        UploadUserImageBody body = new UploadUserImageBody();
        body.setPicture(picture);
        body.setFileExtension(fileExtension);
        // Every upload here is sent as a finished profile image.
        body.setProfile(true);
        body.setFinish(true);
        apiService.UploadUserImages(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (view == null) return;
                // The untyped body is converted to BasePojo<Object> and wrapped in
                // Response.success so the shared handler can read it like the typed answers. The
                // original HTTP status is not carried into that wrapper.
                BasePojo<Object> pojo = AppHelper.jsonToType(response.body(), new TypeToken<BasePojo<Object>>() {}.getType());
                AppHelper.handlePojoResponse(Response.success(pojo), view, loading, () -> {
                    loading.dismiss();
                    // run blocks on execute, so it gets its own thread; its refresh reaches the
                    // header once the portal returns the user.
                    new Thread(new RunnableWrapper(ContactUsPresenter.this)).start();
                });
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                failed(loading, t);
            }
        });
    }

    /** A call that never reached the portal: the loading dialog closes and an error shows. */
    public void failed(AlertDialog loading, Throwable t) {
        // The loading dialog is always dismissed, even with no view; only the error message
        // depends on one.
        loading.dismiss();
        if (view != null)
            view.ShowError("خطا در دریافت اطلاعات لطفا باری دیگر تلاش کنید");
    }
}
