/*
 * Shows a list of Financial records in a vertical RecyclerView inside a dialog, with one button
 * that closes it. The constructor hands in the list, which goes to FinancialAdapter unchanged when
 * the view is created. The window is 90% of the screen wide and wraps its content in height. A
 * LayoutChangeListener receives the view together with the 90% width and height bounds.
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

import app.adapters.FinancialAdapter;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Financial;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;
import java.util.Objects;

public class FinancialDialog extends DialogFragment {
    public List<Financial> financials;
    public static final int DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;

    public RecyclerView itemsList;
    public Button okButton;

    public FinancialDialog(List<Financial> financials) {
        this.financials = financials;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_financial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both bounds are 90% of the display, truncated to int. On a 1080 by 2400 pixel screen
        // that gives 972 by 2160.
        int width = (int) (getResources().getDisplayMetrics().widthPixels  * 0.90);
        int height = (int) (getResources().getDisplayMetrics().heightPixels  * 0.90);

        itemsList = view.findViewById(R.id.rv_financial);
        okButton = view.findViewById(R.id.btn_ok_financial);

        itemsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same list object that was passed to the constructor.
        itemsList.setAdapter(new FinancialAdapter(financials, requireContext()));

        okButton.setOnClickListener(v -> dismiss());

        // Only the width is fixed here, and the height wraps the content. The computed 90% height
        // is used only by the layout listener added next.
        requireDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, view, width, height));
    }
}
