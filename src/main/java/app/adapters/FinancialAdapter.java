/*
 * Lists financial transactions, one row each, on rvitem_financial. Each holder finds five text
 * views once. Binding formats the term code as an academic year through
 * AppHelper.formatAcademicYear and shows the date, payment type, debit and credit exactly as the
 * item returns them. The row count follows the list's size.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Financial;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

/**
 * One row per financial transaction: term, date, payment type, debit and credit.
 */
public class FinancialAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so rows reflect the list's contents at bind time and a changed list needs
     * a notify call.
     */
    public List<Financial> financials;
    public Context context;

    public FinancialAdapter(List<Financial> financials, Context context) {
        this.financials = financials;
        this.context = context;
    }

    public class FinancialViewHolder extends RecyclerView.ViewHolder {
        public TextView termView;
        public TextView transDateView;
        public TextView payTypeView;
        public TextView debitView;
        public TextView creditView;

        /**
         * All five views are resolved once per inflated row and reused on every rebind.
         */
        public FinancialViewHolder(View itemView) {
            super(itemView);
            termView = itemView.findViewById(R.id.txt_Term_rf);
            transDateView = itemView.findViewById(R.id.txt_TransDate_rf);
            payTypeView = itemView.findViewById(R.id.txt_PayType_rf);
            debitView = itemView.findViewById(R.id.txt_Debit_rf);
            creditView = itemView.findViewById(R.id.txt_Credit_rf);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_financial, parent, false);
        return new FinancialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FinancialViewHolder.
        FinancialViewHolder vH = (FinancialViewHolder) holder;
        Financial item = financials.get(position);

        // Uses the same academic-year formatting as the average summary rows; the other four
        // columns are unlabelled.
        vH.termView.setText(AppHelper.formatAcademicYear(item.getTermCode()));
        vH.transDateView.setText(item.getTransDate());
        vH.payTypeView.setText(item.getPayType());
        vH.debitView.setText(item.getDebit());
        vH.creditView.setText(item.getCredit());
    }

    @Override
    public int getItemCount() {
        return financials.size();
    }
}
