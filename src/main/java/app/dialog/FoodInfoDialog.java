/*
 * Shows a meal's details and a selectable list of extra items, and keeps a running total that
 * changes as extras are picked, then lets the user reserve or cancel. The total is stored as an
 * int in finalPriceText's tag and starts at the meal's sell price. selectedIds records which extra
 * ids are already counted in that total. Item lists and selection events arrive over the default
 * EventBus, so they are handled only between onStart and onStop. The reserve button passes this
 * dialog to FoodReserveListener, which reads food and selectedIds.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FoodInfoAdapter;
import org.greenrobot.eventbus.EventBus;
import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Base.Enums;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.DietaryPlanning;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.OtherSellItems;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodInfoDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;
    public TextView nameText, descText, priceText, finalPriceText, dateText, finishDateText, notFoundText;
    public Button cancelButton, reserveButton;

    public RecyclerView itemsList;
    public FoodInfoAdapter itemsAdapter;

    public DietaryPlanning food;
    /**
     * Holds the ids of extras currently added to the total. onItemClicked keeps it free of
     * duplicates, and FoodReserveListener sends it with the reservation.
     */
    public List<Integer> selectedIds = new ArrayList<>();
    public List<OtherSellItems> otherItems;

    public FoodInfoDialog(DietaryPlanning food, List<OtherSellItems> otherItems) {
        this.food = food;
        this.otherItems = otherItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_food_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both bounds are 95% of the display, truncated. A 1080-pixel-wide screen gives 1026.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.95);

        // The height wraps the content. The 95% height is passed only to the layout listener.
        Objects.requireNonNull(getDialog()).getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, view, width, height));

        notFoundText = view.findViewById(R.id.txt_notFound_dlgfoodinfo);
        nameText = view.findViewById(R.id.txt_FoodName_dlgFoodInfo);
        descText = view.findViewById(R.id.txt_desc_dlgFoodInfo);
        priceText = view.findViewById(R.id.txt_price_dlgFoodInfo);
        finalPriceText = view.findViewById(R.id.txt_FinalPrice_dlgFoodReceipt);
        ImageView foodImage = view.findViewById(R.id.img_foodImage_dlgFoodInfo);
        cancelButton = view.findViewById(R.id.btn_Cancel_dlgFoodReserve);
        reserveButton = view.findViewById(R.id.btn_ReserveFood_dlgFoodReserve);
        itemsList = view.findViewById(R.id.rv_FoodItems_dlgFoodInfo);
        dateText = view.findViewById(R.id.txt_date_dlgFoodInfo);
        finishDateText = view.findViewById(R.id.txt_FinishDate_dlgFoodInfo);

        // This call must come after the lookups above, because showOtherItems touches notFoundText
        // and itemsList. otherItems must be non-null, or size() throws.
        showOtherItems(otherItems);

        nameText.setText(food.getFoodName());
        descText.setText(food.getFoodDescription());
        // The raw price is shown here, while the total below goes through
        // AppHelper.formatThousands.
        priceText.setText(food.getSellPrice() + " \u0631\u06cc\u0627\u0644");
        // The turn value is mapped to an enum, and its text is put in parentheses before the
        // distribution date.
        dateText.setText("(" + Enums.FoodTurn.getFoodTurnName(food.getFoodTurn()).getText() + ")" + food.getDistributionDate());
        finishDateText.setText(food.getFinishReserveDate());
        finalPriceText.setText("\u062c\u0645\u0639 \u06a9\u0644 : " + AppHelper.formatThousands(food.getSellPrice()) + " \u0631\u06cc\u0627\u0644 ");
        // The tag holds the unformatted total as an Integer. onItemClicked and animatePrice cast
        // it back, so it must be set before any selection event arrives.
        finalPriceText.setTag(food.getSellPrice());

        // Action 0 only closes the dialog, and any other action sends the reservation.
        cancelButton.setOnClickListener(new FoodReserveListener(this, 0));
        reserveButton.setOnClickListener(new FoodReserveListener(this, 1));
    }

    /**
     * Replaces the shown extras whenever a List<OtherSellItems> is posted. It runs on the main
     * thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherItemReceived(List<OtherSellItems> items) {
        showOtherItems(items);
    }

    /**
     * Repeated events are ignored: selecting an id already counted, or deselecting one that is not
     * counted, returns early. Example: with a total of 50000, selecting an item priced 12000
     * animates to 62000 and stores it, and deselecting it returns the total to 50000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClicked(FoodInfoAdapter.FoodSelectionEvent event) {
        if (event.isSelected) {
            if(selectedIds.contains(event.item.getId())){
                return;
            }
            selectedIds.add(event.item.getId());
            int currentPrice = (int )finalPriceText.getTag();
            int newPrice = currentPrice+event.item.getPrice();
            // animatePrice reads the old total from the tag as its starting value, so the tag is
            // updated only after this call.
            animatePrice(newPrice);
            finalPriceText.setTag(newPrice);
        } else {
            if (!selectedIds.contains(event.item.getId())){
                return;
            }
            // The cast to Integer makes remove(Object) drop the id itself rather than the element
            // at that index.
            selectedIds.remove((Integer)event.item.getId());
            int currentPrice = (int )finalPriceText.getTag();
            int newPrice = currentPrice-event.item.getPrice();
            animatePrice(newPrice);
            finalPriceText.setTag(newPrice);
        }
    }

    /**
     * An empty list shows the not-found text and hides the list. A non-empty one gets a new
     * adapter and layout manager on every call.
     */
    public final void showOtherItems(List<OtherSellItems> items) {
        if (items.size() > 0) {
            notFoundText.setVisibility(View.GONE);
            itemsList.setVisibility(View.VISIBLE);

            itemsAdapter = new FoodInfoAdapter(items, requireContext());
            itemsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            itemsList.setAdapter(itemsAdapter);

        } else {
            notFoundText.setVisibility(View.VISIBLE);
            itemsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to the time the
        // dialog is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Counts the shown total from the tag's value to newPrice over one second, rewriting the
     * formatted text on each frame. The caller is left to update the tag.
     */
    public final void animatePrice(int newPrice) {
        int lastPrice = (int )finalPriceText.getTag();
        ValueAnimator animator = ValueAnimator.ofInt(lastPrice, newPrice);
        animator.setDuration(1000);
        animator.addUpdateListener(valueAnimator -> finalPriceText.setText("\u062c\u0645\u0639 \u06a9\u0644 : " + AppHelper.formatThousands((int) valueAnimator.getAnimatedValue()) + " \u0631\u06cc\u0627\u0644 "));
        animator.start();
    }
}
