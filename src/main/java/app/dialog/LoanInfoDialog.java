/*
 * Dialog that shows the loan instalments it was given in a vertical list and closes on OK. The
 * loans and context come through the constructor and are read only in onViewCreated, where
 * LoanInfoAdapter binds them. The window is 95% of the screen width, with its height following the
 * content, on a transparent background.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LoanInfoAdapter;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.LoanInfo;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

/**
 * Lists the student's loan instalments with an OK button that dismisses the dialog.
 */
public class LoanInfoDialog extends DialogFragment {
    public List<LoanInfo> loans;
    public Context appContext;

    public RecyclerView loanList;
    public Button okButton;

    /**
     * Nothing is loaded here; the list is shown exactly as the caller passes it.
     */
    public LoanInfoDialog(List<LoanInfo> loans, Context appContext) {
        this.loans = loans;
        this.appContext = appContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loan_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Example: a 720 px wide screen gives 684; the cast truncates any fraction.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * .95);
        requireDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        // Transparent, so only the layout's own background is drawn instead of the default dialog
        // frame.
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        loanList = view.findViewById(R.id.rv_LoanInfo_dli);
        okButton = view.findViewById(R.id.btn_ok_dli);

        // LinearLayoutManager is vertical by default, so instalments stack top to bottom.
        loanList.setLayoutManager(new LinearLayoutManager(appContext));
        loanList.setAdapter(new LoanInfoAdapter(loans, appContext));

        // Dismissing is the button's only action; no result is passed back.
        okButton.setOnClickListener(v -> dismiss());
    }
}
