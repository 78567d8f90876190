/*
 * Shows the entries of a Summery in a scrolling list with one confirm button that closes the
 * dialog. onViewCreated builds the list, then sets the window to 90% of screen width with wrapped
 * height and registers a LayoutChangeListener that switches to a fixed 90% height once the content
 * grows taller than that.
 */
package app.dialog;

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

import app.adapters.SummeryAdapter;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Summery;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.Objects;

public class SummeryDialog extends DialogFragment {
    // attributes
    public static final int DEFAULT_VALUE = 0;
    /**
     * Supplied through the constructor and must be non-null by onViewCreated, where getUserSummery
     * is read from it.
     */
    public Summery summery;

    //  UI
    public RecyclerView summaryList;
    public Button confirmButton;

    /**
     * constructor
     */
    public SummeryDialog(Summery summery) {
        this.summery = summery;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(requireDialog()).getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //  init components
        summaryList = view.findViewById(R.id.rv_case_dc);
        confirmButton = view.findViewById(R.id.btn_case_confirm);

        //  summary list is a recycler view
        summaryList.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false));
        summaryList.setAdapter(new SummeryAdapter(summery.getUserSummery(), requireActivity()));

        //  confirm button onClick
        View.OnClickListener confirm = view1 -> {
            dismiss();
        };

        //  set onClick listener
        confirmButton.setOnClickListener(confirm);

        //  calculate 90% of display size to set dialog dimensions
        int width = (int) (getResources().getDisplayMetrics().widthPixels *.9);
        // Passed to LayoutChangeListener as the capped height, e.g. a 2000-pixel-tall screen gives
        // 1800.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels *.9);
        // Height starts as WRAP_CONTENT so short lists stay compact; the listener registered next
        // replaces it only when the content exceeds the cap.
        Objects.requireNonNull(requireDialog()).getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        //  set listener to the view
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, view, width, maxHeight));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps only the default behaviour; no arguments are read here, so summery comes from the
        // constructor alone.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.dialog_choose_case, container, false);
    }
}
