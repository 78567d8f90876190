/*
 * Shows a reserved meal's receipt: its name, description, price, OTP code and the extras bought
 * with it, with buttons that close the dialog or act on the reservation. The meal and extras are
 * kept in the fragment arguments as well as in fields, and onCreate reads them back. This lets a
 * dialog rebuilt through the no-argument constructor get the same data. A deletable reservation
 * makes the action button offer deletion. Otherwise the button asks to use the jeton, and it is
 * disabled once the jeton has been used. Extras can also arrive later over the default EventBus,
 * which the dialog listens to between onStart and onStop.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FoodReceiptAdapter;
import org.greenrobot.eventbus.EventBus;
import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.DietaryPlanning;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.OtherSellItems;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodReceiptDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;

    public RecyclerView otherItemsList;
    public FoodReceiptAdapter otherItemsAdapter;

    public TextView nameText, descText, priceText, finalPriceText, jetonText, dateText, notFoundText;
    public Button useJetonButton, cancelButton;
    public LinearLayout usageDateLayout,usedDateLayout;
    public DietaryPlanning food;
    public List<OtherSellItems> otherItems;

    /**
     * otherItems is the list the request fills; extra items that arrive before the dialog is on
     * the event bus are shown from it.
     */
    public FoodReceiptDialog(DietaryPlanning food, List<OtherSellItems> otherItems) {
        this.food = food;
        this.otherItems = otherItems;
        // The list itself is kept, so the items that arrive later are saved with the dialog too.
        Bundle args = new Bundle();
        args.putSerializable("food", food);
        // The cast needs the list passed in to be Serializable at runtime. Any other list type
        // fails here with ClassCastException.
        args.putSerializable("otherItems", (Serializable) otherItems);
        setArguments(args);
    }

    /** Used when the dialog is rebuilt; the meal and its extras come back from the arguments. */
    public FoodReceiptDialog() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read on every creation and replace the fields. requireArguments throws
        // if no arguments were set.
        food = (DietaryPlanning) requireArguments().getSerializable("food");
        otherItems = (List<OtherSellItems>) requireArguments().getSerializable("otherItems");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.dialog_food_receipt, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both bounds are 95% of the display, truncated. A 2400-pixel-tall screen gives a 2280
        // height bound.
        int width = (int) (getResources().getDisplayMetrics().widthPixels  * 0.95);
        int height = (int) (getResources().getDisplayMetrics().heightPixels  * 0.95);

        nameText = view.findViewById(R.id.txt_FoodName_dlgfoodreceipt);
        dateText = view.findViewById(R.id.txt_Date_dlgFood);
        usageDateLayout=view.findViewById(R.id.ln_usageDate_dlgFood);
        usedDateLayout=view.findViewById(R.id.ln_usedDate_dlgFood);
        finalPriceText = view.findViewById(R.id.txt_FoodFinalPrice_dlgfoodreceipt);
        descText = view.findViewById(R.id.txt_FoodDesc_dlgfoodreceipt);
        notFoundText = view.findViewById(R.id.txt_notFound_dlgfoodreceipt);
        priceText = view.findViewById(R.id.txt_FoodPrice_dlgfoodreceipt);
        jetonText = view.findViewById(R.id.txt_FoodJeton_dlgfoodreceipt);
        useJetonButton = view.findViewById(R.id.btn_UseJeton_dlgfoodreceipt);
        cancelButton = view.findViewById(R.id.btn_cancel_dlgfoodreceipt);
        otherItemsList = view.findViewById(R.id.rv_FoodOtherItems_dlgfoodreceipt);

        nameText.setText(food.getFoodName());
        descText.setText(food.getFoodDescription());
        priceText.setText(AppHelper.formatThousands(food.getSellPrice()) + " \u0631\u06cc\u0627\u0644");
        // The formatted price is followed by a fixed suffix string.
        finalPriceText.setText(AppHelper.formatThousands(food.getSellPrice()) + " \u0631\u06cc\u0627\u0644 ( \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647 )");
        cancelButton.setOnClickListener(new ReceiptActionListener(this, 0));
        // A null OTP code shows as empty text rather than the word null.
        jetonText.setText(food.getOTPCode() == null ? "" : food.getOTPCode().toString());
        // The button has three states. A deletable reservation gets the delete background and
        // action 1. Otherwise it gets action 2, and the button is disabled when the jeton has been
        // used and enabled when it has not.
        if (food.isCanDelete()) {
            useJetonButton.setBackground(getResources().getDrawable(R.drawable.back_btndelete_dgd, null));
            useJetonButton.setText("\u062d\u0630\u0641 \u0631\u0632\u0631\u0648");
            useJetonButton.setOnClickListener(new ReceiptActionListener(this, 1));
        } else {
            if(food.isUsedJeton())
            {
                usageDateLayout.setVisibility(View.GONE);
                usedDateLayout.setVisibility(View.VISIBLE);
                // A disabled view does not fire its click listener, so the listener attached after
                // this branch has no effect for a used jeton.
                useJetonButton.setClickable(false);
                useJetonButton.setEnabled(false);
                useJetonButton.setFocusable(false);
            }
            else
            {
                usageDateLayout.setVisibility(View.VISIBLE);
                usedDateLayout.setVisibility(View.GONE);
                // The date line is filled only in the unused-jeton case. The used case shows the
                // other layout instead.
                dateText.setText(food.getDistributionDateDayName() + " " + food.getDistributionDate());
                useJetonButton.setClickable(true);
                useJetonButton.setEnabled(true);
                useJetonButton.setFocusable(true);
            }
            useJetonButton.setOnClickListener(new ReceiptActionListener(this, 2));
        }
        // The width is fixed at 95% and the height wraps the content. The height bound goes only
        // to the layout listener.
        Objects.requireNonNull(getDialog()).getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, view, width, height));
        // An empty list skips this call, so neither the list's nor the not-found text's visibility
        // is changed here.
        if (otherItems.size() > 0) {
            onOtherItemReceived(otherItems);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This guard avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering only when registered keeps onStop from failing on an instance that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }
    /**
     * FoodInfoDialog subscribes to the same event type, so a posted list reaches whichever of the
     * two is started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherItemReceived(List<OtherSellItems> items) {
        if (items.size() > 0) {
            notFoundText.setVisibility(View.GONE);
            otherItemsList.setVisibility(View.VISIBLE);
            // The first call creates the adapter and layout manager. Later calls refill that same
            // adapter in place.
            if (otherItemsAdapter != null) {
                // Replace the adapter's current items with the received ones
                if (otherItemsAdapter.items.size() != 0) {
                    int size = otherItemsAdapter.items.size();
                    // The removal is reported with the old size before clearing, while the adapter
                    // still holds that many items.
                    otherItemsAdapter.notifyItemRangeRemoved(0, size);
                    otherItemsAdapter.items.clear();
                }
                otherItemsAdapter.items.addAll(items);
                // After adding, a full refresh redraws every row with the new items.
                otherItemsAdapter.notifyDataSetChanged();
            } else {
                otherItemsAdapter = new FoodReceiptAdapter(items, requireContext());
                otherItemsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                otherItemsList.setAdapter(otherItemsAdapter);
            }
        } else {
            // An empty list hides the RecyclerView and shows the not-found text instead.
            notFoundText.setVisibility(View.VISIBLE);
            otherItemsList.setVisibility(View.GONE);
        }
    }
}
