/*
 * Dialog fragment that lists the current case's details as label and value rows. The caller passes
 * an insertion-ordered map, and onViewCreated copies its entries into a list for DetailAdapter, so
 * the rows follow the map's order. The OK button dismisses the dialog. The window gets a
 * transparent background and a width of 90% of the screen, with its height following the content.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The current case's summary as label and value rows, in the order the map holds them.
 */
public class CaseDetailDialog extends DialogFragment {
    public static final int NO_ARG = 0;
    public Context appContext;
    /**
     * Read only in onViewCreated, so keys added to the map after that do not appear.
     */
    public LinkedHashMap<String, String> caseDetail;

    public RecyclerView detailList;
    public Button okButton;

    public CaseDetailDialog(Context appContext, LinkedHashMap<String, String> caseDetail) {
        this.appContext = appContext;
        this.caseDetail = caseDetail;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_case_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Transparent, so only the layout's own background is drawn and the default dialog frame
        // is not.
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        detailList = view.findViewById(R.id.rv_CaseDetailItems_CDD);
        okButton = view.findViewById(R.id.btn_ok_CDD);
        detailList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // The entries are copied into a list because the adapter reads them by position.
        detailList.setAdapter(new DetailAdapter(new ArrayList<>(caseDetail.entrySet())));
        okButton.setOnClickListener(v -> dismiss());
        // Example: a 1080 px wide display gives a width of 972; the cast truncates any fraction.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * .9);
        requireDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.RowHolder> {
        /**
         * Each entry is one row, with the key as the label and the value as the value.
         */
        public final List<Map.Entry<String, String>> rows;

        public DetailAdapter(List<Map.Entry<String, String>> rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent's context is used for inflating, so the row takes the dialog's theme.
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_case_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            holder.labelText.setText(rows.get(position).getKey());
            holder.valueText.setText(rows.get(position).getValue());
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        public static class RowHolder extends RecyclerView.ViewHolder {
            public TextView labelText, valueText;

            public RowHolder(@NonNull View itemView) {
                super(itemView);
                labelText = itemView.findViewById(R.id.txt_Label_CDD);
                valueText = itemView.findViewById(R.id.txt_Value_CDD);
            }
        }
    }
}
