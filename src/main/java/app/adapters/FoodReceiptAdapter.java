/*
 * Shows a read-only list of OtherSellItems as receipt rows. Each row holds the item's name and its
 * price, grouped by AppHelper.formatThousands and followed by a fixed suffix. Rows have no click
 * handling. The list is stored as given, so changes to it appear only after the caller notifies
 * the adapter.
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
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.OtherSellItems;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

public class FoodReceiptAdapter extends RecyclerView.Adapter {

    public List<OtherSellItems> items;


    /**
     * The context argument is not kept; onCreateViewHolder inflates from the parent's context
     * instead.
     */
    public FoodReceiptAdapter(List<OtherSellItems> items, Context context) {
        this.items = items;
    }

    @NonNull
    @Override
    public FoodReceiptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FoodReceiptAdapter.FoodReceiptViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_foodreceipt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FoodReceiptViewHolder holderTemp = (FoodReceiptViewHolder) holder;
        final OtherSellItems item = items.get(position);

        holderTemp.nameView.setText(item.getName());
        // The suffix here ends with a space, unlike the price text in FoodInfoAdapter.
        holderTemp.priceView.setText(AppHelper.formatThousands(item.getPrice()) + " ریال ");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FoodReceiptViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;

        public FoodReceiptViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_ItemName_rvItemfoodReceipt);
            priceView = itemView.findViewById(R.id.txt_ItemPrice_rvItemfoodReceipt);
        }
    }
}
