/*
 * Shows DietaryPlanning meal entries in a RecyclerView, one rv_fooditem row each, and hands a
 * tapped entry to a DietaryPlanListener. onCreateViewHolder inflates the row, and
 * DietaryPlanViewHolder looks up its six text views once. onBindViewHolder fills those views from
 * the plan at that position and attaches the click handler. replaceItems swaps the contents of the
 * shared list and tells the RecyclerView to redraw.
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
import ir.ac.selnenex.edu.amoozeshyar.Base.Enums;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.DietaryPlanning;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

public class DietaryPlanAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed in, not copied, so replaceItems clears and refills the caller's own list
     * object.
     */
    public List<DietaryPlanning> items;
    public DietaryPlanListener listener;
    public Context context;

    public DietaryPlanAdapter(Context context, List<DietaryPlanning> plans,
                              DietaryPlanListener itemListener) {

        this.context = context;
        this.items = plans;
        this.listener = itemListener;
    }

    @NonNull
    @Override
    public DietaryPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.rv_fooditem, parent, false);
        return new DietaryPlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates DietaryPlanViewHolder.
        DietaryPlanViewHolder holderTemp = (DietaryPlanViewHolder) holder;

        final DietaryPlanning currentPlan = items.get(position);

        //Makeing item unenable for unReserving items
        holderTemp.itemView.setAlpha(1.f);
        // Alpha is first reset to full because holders are recycled; without that reset, a dimmed
        // row would stay dimmed when reused. A row is dimmed to 0.5 only when it cannot be
        // reserved and has no reservation id. With canReserve false and reservedId null the alpha
        // is 0.5; with canReserve false and a reservedId set it stays at 1.
        if (!currentPlan.isCanReserve() && currentPlan.getReservedId() == null)
            holderTemp.itemView.setAlpha(.5f);


        holderTemp.dayNameView.setText(currentPlan.getDistributionDateDayName());
        holderTemp.dateView.setText(currentPlan.getDistributionDate());
        // The meal text comes from mapping the numeric food turn through
        // Enums.FoodTurn.getFoodTurnName and taking that entry's display text.
        holderTemp.mealView.setText(Enums.FoodTurn.getFoodTurnName(currentPlan.getFoodTurn()).getText());
        holderTemp.foodNameView.setText(currentPlan.getFoodName());
        // The price is grouped by AppHelper.formatThousands and followed by a fixed suffix.
        holderTemp.priceView.setText(AppHelper.formatThousands(currentPlan.getSellPrice()) + " ریال");
        holderTemp.statusView.setText(currentPlan.getReserveStatusText());

        // The lambda captures the final currentPlan, so the listener receives the plan bound here;
        // each later bind replaces the listener.
        holderTemp.itemView.setOnClickListener(
                v -> listener.handleFoodClick(currentPlan));

    }


    /**
     * Old rows are first announced as removed with notifyItemRangeRemoved; 5 old items give a
     * removal of positions 0 to 4. The list is then cleared, filled from the new list and redrawn
     * with notifyDataSetChanged. On an empty list the removal step is skipped.
     */
    public void replaceItems(List<DietaryPlanning> list) {

        if (this.items.size() != 0) {
            int oldSize = this.items.size();
            notifyItemRangeRemoved(0, oldSize);
            this.items.clear();
        }
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DietaryPlanViewHolder extends RecyclerView.ViewHolder {
        public TextView dayNameView;
        public TextView dateView;
        public TextView mealView;
        public TextView foodNameView;
        public TextView priceView;
        public TextView statusView;

        public DietaryPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            dayNameView = itemView.findViewById(R.id.txt_DayName_foodItem);
            dateView = itemView.findViewById(R.id.txt_Date_foodItem);
            mealView = itemView.findViewById(R.id.txt_Meal_foodItem);
            foodNameView = itemView.findViewById(R.id.txt_FoodName_foodItem);
            priceView = itemView.findViewById(R.id.txt_FoodPrice_foodItem);
            statusView = itemView.findViewById(R.id.txt_FoodStatus_foodItem);
        }
    }

    public interface DietaryPlanListener {
        void handleFoodClick(DietaryPlanning item);
    }
}
