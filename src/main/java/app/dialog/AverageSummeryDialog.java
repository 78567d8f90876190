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

import app.adapters.AverageSummeryAdapter;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.AverageSummery;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists average summaries with an OK button that dismisses the dialog.
 */
public class AverageSummeryDialog extends DialogFragment {
    // attributes
    public static final int DEFAULT_VALUE = 0;
    public List<AverageSummery> averageSummaries;
    /**
     * Adapter and layout manager use this passed-in context rather than the fragment's own, which
     * takes its place only when the dialog is rebuilt.
     */
    public Context appContext;

    //  UI
    public Button okButton;

    /**
     * constructor
     */
    public AverageSummeryDialog(List<AverageSummery> averageSummaries, Context appContext) {
        this.averageSummaries = averageSummaries;
        this.appContext = appContext;
        Bundle args = new Bundle();
        args.putSerializable("averageSummaries", new ArrayList<>(averageSummaries));
        setArguments(args);
    }

    /** Used when the dialog is rebuilt; the list comes back from the arguments, the context is its own. */
    public AverageSummeryDialog() {
    }

    public RecyclerView summaryList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //  calculate 95% of display width to set dialog dimensions
        int width = (int) ((getResources().getDisplayMetrics().widthPixels) *.95 );
        // Example: a 1080 px wide display gives 1026 px; height follows content.
        requireDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        //  transparent window background
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //  init components
        okButton = view.findViewById(R.id.btn_ok_asd);
        // The list is looked up under a case-detail id, so the layout must define that id.
        summaryList = view.findViewById(R.id.rv_CaseDetailItems_CDD);

        //  summary list is a recycler view
        summaryList.setLayoutManager(new LinearLayoutManager(appContext));
        // The list is bound once; later changes to averageSummaries are not shown unless the
        // adapter is notified.
        summaryList.setAdapter(new AverageSummeryAdapter(averageSummaries, appContext));

        //  confirm button onClick
        View.OnClickListener ok = view1 -> {
            dismiss();
        };
        okButton.setOnClickListener(ok);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        averageSummaries = (List<AverageSummery>) requireArguments().getSerializable("averageSummaries");
        if (appContext == null) appContext = requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.dialog_avearage_summery, container, false);
    }
}
