/*
 * Shows the student's full report card as a vertical list of cards. onCreate builds the
 * ApiService, binds the RecyclerView with its layout manager, then calls getReportCard.
 * getReportCard fetches GetReportCart behind a loading dialog and passes a lambda, together with
 * that dialog, to AppHelper.handlePojoResponse. The lambda turns the result object into a list of
 * ReportCard for ReportCardAdapter. An empty list, or a network failure, shows the failure string
 * instead.
 */
package ir.ac.selnenex.edu.amoozeshyar.OtherPage.GradeDetailFull;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import app.adapters.ReportCardAdapter;
import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;
import ir.ac.selnenex.edu.amoozeshyar.Base.BaseView;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.ReportCard;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The full report card: users/GetReportCart gives every term with its averages and course grades,
 * one card per term.
 */
public class FullGradeDetailActivity extends BaseActivity implements BaseView {
    public ApiService apiService;
    public RecyclerView reportList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_grade_detail);
        SetStatusBarColor(this, Color.WHITE);
        apiService = ApiClient.getClient().create(ApiService.class);
        // BindView runs before getReportCard so reportList exists when the callback sets the
        // adapter.
        BindView();
        getReportCard();
    }

    @Override
    public void BindView() {
        reportList = findViewById(R.id.rv_totalGrade_fgd);
        reportList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    public void getReportCard() {
        // The dialog is dismissed in both the list lambda and onFailure.
        AlertDialog loading = AppHelper.showLoadingDialog(this);
        apiService.GetReportCart().enqueue(new Callback<BasePojo<ReportCard>>() {
            @Override
            public void onResponse(Call<BasePojo<ReportCard>> call, Response<BasePojo<ReportCard>> response) {
                AppHelper.handlePojoResponse(response, FullGradeDetailActivity.this, loading, () -> {
                    // The call is typed with a single ReportCard, but the result object is read as
                    // a list; the TypeToken supplies the generic List<ReportCard> type for that
                    // conversion.
                    List<ReportCard> reports = AppHelper.jsonToType(response.body().getResultObject(),
                            new TypeToken<List<ReportCard>>() {}.getType());
                    // An empty list is treated as a failure, and no adapter is set.
                    if (reports.isEmpty()) {
                        ShowError(getString(R.string.ErrorMessageFailed));
                    } else {
                        reportList.setAdapter(new ReportCardAdapter(reports, FullGradeDetailActivity.this));
                    }
                    // Dismissed only after the adapter or the error is in place.
                    loading.dismiss();
                });
            }

            @Override
            public void onFailure(Call<BasePojo<ReportCard>> call, Throwable t) {
                // The dialog is closed before the error so the message is not left behind it.
                loading.dismiss();
                ShowError(getString(R.string.ErrorMessageFailed));
            }
        });
    }

    @Override
    public void SetClickEffects() {

    }

    @Override
    public void ShowError(String errorText) {
        super.ShowError(this, errorText);
    }

    @Override
    public void ShowSuccess(String successText) {
        super.ShowSuccess(this, successText);
    }

    @Override
    public void ShowWarning(String warningText) {
        super.ShowWaring(this, warningText);
    }

    @Override
    public Context context() {
        return this;
    }
}
