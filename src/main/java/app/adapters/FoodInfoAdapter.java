/*
 * Lists OtherSellItems as selectable rows, each with a name, a price and a check icon. A tap is
 * handled by SelectionClickListener, which flips the row's selection flag stored in the item
 * view's tag and swaps the check icon. It also posts a FoodSelectionEvent with the item and its
 * new state on the default EventBus. The adapter itself only builds rows and defines the event
 * type.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.OtherSellItems;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

public class FoodInfoAdapter extends RecyclerView.Adapter {

    public List<OtherSellItems> items;

    /**
     * The context argument is not kept; rows are inflated from the parent's context.
     */
    public FoodInfoAdapter(List<OtherSellItems> items, Context context) {
        this.items = items;
    }

    @NonNull
    @Override
    public FoodInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FoodInfoAdapter.FoodInfoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_food_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FoodInfoViewHolder holderTemp = (FoodInfoViewHolder) holder;
        final OtherSellItems item = items.get(position);

        holderTemp.nameView.setText(item.getName());
        // The price is grouped by AppHelper.formatThousands and followed by a fixed suffix.
        holderTemp.priceView.setText(AppHelper.formatThousands(item.getPrice()) + " ریال");

        // Each bind resets the selection flag to false; SelectionClickListener reads and toggles
        // this Boolean. The tag must be set before any click, because the listener unboxes it.
        holderTemp.itemView.setTag(false);
        holderTemp.itemView.setOnClickListener(new SelectionClickListener(this, holderTemp, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Not registered on the event bus: the adapter only posts, and FoodInfoDialog subscribes.
        Log.i("", "onAttachedToRecyclerView: ");
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

        // The adapter is never registered, so this finds nothing to unregister.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    /**
     * This is an inner, non-static class, so it needs an adapter instance; SelectionClickListener
     * creates it as owner.new FoodSelectionEvent(...). isSelected is true when the item was just
     * checked and false when it was just unchecked.
     */
    public class FoodSelectionEvent {
        public OtherSellItems item;
        public boolean isSelected;

        public FoodSelectionEvent(OtherSellItems item, boolean isSelected) {
            this.item = item;
            this.isSelected = isSelected;
        }
    }

    public class FoodInfoViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkView;
        public TextView priceView;
        public TextView nameView;

        public FoodInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            checkView = itemView.findViewById(R.id.img_choose_rvitemFoodInfo);
            priceView = itemView.findViewById(R.id.txt_ItemPrice_rvitemInfo);
            nameView = itemView.findViewById(R.id.txt_ItemName_rvitemInfo);
        }
    }
}
