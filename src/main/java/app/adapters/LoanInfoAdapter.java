/*
 * Renders LoanInfo entries as rows showing due date, remaining amount, payment amount, interest
 * and main amount. onBindViewHolder copies the loan's text fields straight into the five views. It
 * also alternates the text colour by row parity, giving a striped table. The stored Context is
 * used both to inflate rows and to resolve the two colours.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.LoanInfo;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

public class LoanInfoAdapter extends RecyclerView.Adapter {

    /**
     * Stored without copying; the adapter reads it on every bind and count, so edits by the owner
     * need a notify call to show.
     */
    public List<LoanInfo> loans;
    public Context context;

    public LoanInfoAdapter(List<LoanInfo> loans, Context context) {
        this.loans = loans;
        this.context = context;
    }

    @NonNull
    @Override
    public LoanInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the stored context rather than the parent's, so that context must be able
        // to inflate views.
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.rvitem_loaninfo, parent, false);
        return new LoanInfoAdapter.LoanInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LoanInfoViewHolder holderTemp = (LoanInfoViewHolder) holder;
        LoanInfo loan = loans.get(position);

        // Odd positions, such as 1 and 3, get grey text; even rows get the normal colour back, so a
        // recycled holder that was once odd does not keep grey.
        if (position % 2 != 0) {
            holderTemp.dueDateView.setTextColor(ContextCompat.getColor(context, R.color.GreyCase));
            holderTemp.remainedAmountView.setTextColor(ContextCompat.getColor(context, R.color.GreyCase));
            holderTemp.paymentAmountView.setTextColor(ContextCompat.getColor(context, R.color.GreyCase));
            holderTemp.interestRateView.setTextColor(ContextCompat.getColor(context, R.color.GreyCase));
            holderTemp.mainAmountView.setTextColor(ContextCompat.getColor(context, R.color.GreyCase));
        } else {
            holderTemp.dueDateView.setTextColor(ContextCompat.getColor(context, R.color.DarkCase));
            holderTemp.remainedAmountView.setTextColor(ContextCompat.getColor(context, R.color.DarkCase));
            holderTemp.paymentAmountView.setTextColor(ContextCompat.getColor(context, R.color.DarkCase));
            holderTemp.interestRateView.setTextColor(ContextCompat.getColor(context, R.color.DarkCase));
            holderTemp.mainAmountView.setTextColor(ContextCompat.getColor(context, R.color.DarkCase));
        }
        holderTemp.dueDateView.setText(loan.getDueDate());
        holderTemp.remainedAmountView.setText(loan.getRemainedAmount());
        holderTemp.paymentAmountView.setText(loan.getPaymentAmount());
        // The interest view shows getInterestAmount. All five values are set as the model returns
        // them, with no formatting here.
        holderTemp.interestRateView.setText(loan.getInterestAmount());
        holderTemp.mainAmountView.setText(loan.getMainAmount());


    }

    @Override
    public int getItemCount() {
        return loans.size();
    }

    /**
     * Looks up the five text views once per created row, so binds only set text and colour.
     */
    public class LoanInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView remainedAmountView;
        public TextView paymentAmountView;
        public TextView interestRateView;
        public TextView mainAmountView;
        public TextView dueDateView;

        public LoanInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            remainedAmountView = itemView.findViewById(R.id.txt_RemainedAmount_rll);
            paymentAmountView = itemView.findViewById(R.id.txt_PaymentAmount_rll);
            interestRateView = itemView.findViewById(R.id.txt_InterstRate_rll);
            mainAmountView = itemView.findViewById(R.id.txt_MainAmount_rll);
            dueDateView = itemView.findViewById(R.id.txt_DueDate_rll);

        }

    }
}
