/*
 * Binds a list of per-term average summaries to RecyclerView rows. Each row inflates
 * rvitem_averagesummery, its holder finds the four text views once, and binding fills them from
 * the item at that position. The term code goes through AppHelper.formatAcademicYear, and the
 * three averages get a Persian label in front. The list is read live, so its size decides the row
 * count.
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
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.AverageSummery;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

/**
 * One row per term: the term as an academic year, its GPA, cumulative GPA and total average.
 */
public class AverageSummeryAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read on every bind and count, so a change to it shows only after the
     * adapter is notified.
     */
    public List<AverageSummery> averageSummaries;
    public Context context;

    public AverageSummeryAdapter(List<AverageSummery> averageSummaries, Context context) {
        this.averageSummaries = averageSummaries;
        this.context = context;
    }

    public class AverageSummeryViewHolder extends RecyclerView.ViewHolder {
        public TextView termView;
        public TextView termGpaView;
        public TextView termTotalGpaView;
        public TextView totalAverageView;

        /**
         * Views are looked up once per inflated row, so binding a recycled row does not search the
         * view tree again.
         */
        public AverageSummeryViewHolder(View itemView) {
            super(itemView);
            termView = itemView.findViewById(R.id.txt_Term_ras);
            termGpaView = itemView.findViewById(R.id.txt_TermGPA_ras);
            termTotalGpaView = itemView.findViewById(R.id.txt_TermTotalGPA_ras);
            totalAverageView = itemView.findViewById(R.id.txt_TotalAverage_ras);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_averagesummery, parent, false);
        return new AverageSummeryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        AverageSummeryViewHolder vH = (AverageSummeryViewHolder) holder;
        AverageSummery item = averageSummaries.get(position);

        vH.termView.setText(AppHelper.formatAcademicYear(item.getTermCode()));
        // The labels read term GPA, cumulative GPA and total average, and each value is appended
        // to its label without formatting.
        vH.termGpaView.setText("معدل ترم: " + item.getTermGPA());
        vH.termTotalGpaView.setText("معدل تجمیعی: " + item.getTermTotalGPA());
        vH.totalAverageView.setText("معدل کل: " + item.getTotalAverage());
    }

    @Override
    public int getItemCount() {
        return averageSummaries.size();
    }
}
