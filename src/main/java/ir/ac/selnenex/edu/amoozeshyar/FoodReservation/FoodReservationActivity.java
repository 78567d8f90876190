/*
 * Acts as the view for a presenter on the food reservation screen. onCreate builds a
 * FoodReservationPresenter over the API service, points its view back at this activity, binds the
 * widgets and asks it to load data. Results come back through showSelfPlan, showFoodList,
 * updateFoodList and showBalance, and through the item-level methods, which edit the
 * DietaryPlanAdapter's list in place and notify it of each change. Tapping an item sends a request
 * for extra sale items and opens either an info dialog or a receipt dialog. inReceiptMode records
 * whether the reserved-foods list is showing, so that back reloads the data instead of leaving.
 */
package ir.ac.selnenex.edu.amoozeshyar.FoodReservation;

import app.adapters.DietaryPlanAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import foodreservation.FoodClickListener;
import foodreservation.FoodReservationContract;
import foodreservation.FoodReservationPresenter;
import foodreservation.FoodReservationView;
import foodreservation.OtherSellsCallback;
import foodreservation.ReservedOtherSellsCallback;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.GetOtherSellsItemBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.GetReservedOtherSellsItemBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.DietaryPlanning;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SelfAndPlan;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Selfs;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.helpers.AppHelper;

import app.dialog.ChooseSelfDialog;
import app.dialog.FoodReceiptDialog;
import app.dialog.FoodInfoDialog;

import app.player.PlayerUiHelper;

public class FoodReservationActivity extends BaseActivity implements FoodReservationView, DietaryPlanAdapter.DietaryPlanListener {

    /**
     * Set by showFoodList and cleared after every back press; while it is true, back reloads data
     * instead of closing the screen.
     */
    public boolean inReceiptMode = false;
    public TextView subTitleText;
    public DietaryPlanAdapter adapter;
    public FoodReservationContract presenter;
    public RecyclerView recyclerView;
    public LinearLayout filtersLayout;
    public ImageView backButton;
    public ImageView refreshButton;
    public LinearLayout selfDetailLayout;
    /**
     * Currently chosen self. showSelfPlan keeps it across calls unless it is null or its id is
     * zero or below, in which case the first listed self is taken.
     */
    public Selfs selfs;
    public TextView fieldNameText;
    public TextView universityNameText;
    public CardView reservedFoodsCard;
    public LinearLayout containerLayout;
    public TextView balanceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_reservation);
        SetStatusBarColor(this, Color.parseColor("#f8f9f9"));
        presenter = new FoodReservationPresenter(ApiClient.getClient().create(ApiService.class));
        FoodReservationPresenter foodPresenter = (FoodReservationPresenter) presenter;
        // The view must be set before loadData, since the presenter delivers its results through
        // this activity.
        foodPresenter.view = this;
        // Runs before loadData so the widgets that the show callbacks touch already exist; the
        // back button is wired after it.
        BindView();
        foodPresenter.loadData();
        backButton.setOnClickListener(new FoodClickListener(this, 2));
    }

    @Override
    public void removeReservedItem(int reservedId) {
        DietaryPlanAdapter adapter = this.adapter;
        List<DietaryPlanning> items = adapter.items;
        if (items != null && items.size() > 0) {
            for (DietaryPlanning planning : adapter.items) {
                if (!Objects.equals(planning.getReservedId(), reservedId)) {
                    continue;
                }
                // The index is taken before removal so that notifyItemRemoved reports the position
                // the row had.
                int indexOf = adapter.items.indexOf(planning);
                adapter.items.remove(indexOf);
                ((FoodReservationActivity) adapter.context).runOnUiThread(() -> adapter.notifyItemRemoved(indexOf));
                // Leaves the loop after the first match, before the changed list is read again.
                break;
            }
        }
    }

    @Override
    public void deleteFromList(int planningId) {
        Log.i("FoodDDebug", "DeleteFromList: " + planningId);
        DietaryPlanAdapter adapter = this.adapter;
        Objects.requireNonNull(adapter);
        try {
            List<DietaryPlanning> items = adapter.items;
            if (items != null && items.size() > 0) {
                for (DietaryPlanning planning : adapter.items) {
                    if (planning.getId() != planningId) {
                        continue;
                    }
                    int indexOf = adapter.items.indexOf(planning);
                    adapter.items.remove(planning);
                    adapter.notifyItemRemoved(indexOf);
                }
            }
        } catch (Exception e) {
            Log.e("FoodDDebug", "Exception: " + e);
        }
    }

    @Override
    public void markReserved(int reservedId, int otpCode) {
        DietaryPlanAdapter adapter = this.adapter;
        List<DietaryPlanning> items = adapter.items;
        if (items != null && items.size() > 0) {
            for (DietaryPlanning planning : adapter.items) {
                if (!Objects.equals(planning.getReservedId(), reservedId)) {
                    continue;
                }
                int indexOf = adapter.items.indexOf(planning);
                planning.setUsedJeton(true);
                planning.setOTPCode(otpCode);
                planning.setReserveStatusText("استفاده شده");
                // Writing back at the same index keeps the list order; the stored object is the
                // one already changed above.
                adapter.items.set(indexOf, planning);
                ((FoodReservationActivity) adapter.context).runOnUiThread(() -> adapter.notifyItemChanged(indexOf, planning));
                adapter.listener.handleFoodClick(planning);
            }
        }
    }

    /**
     * isCanReserve chooses the path. A reservable item triggers a GetOtherSellsItem request keyed
     * by planning id and opens FoodInfoDialog. Other items need a reserved id, trigger
     * GetReservedOtherSellsItem and open FoodReceiptDialog. A loading dialog is shown before each
     * request and passed to its callback. If building or enqueuing throws, an error is shown and
     * the loader dismissed, but the dialog still opens.
     */
    public void handleFoodClick(DietaryPlanning item) {
        DialogFragment dialog;
        String tag;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Log.i("FoodReserve", "onFoodClick: " + item.getReservedId());
        if (item.isCanReserve()) {
            FoodReservationPresenter foodPresenter = (FoodReservationPresenter) presenter;
            AlertDialog loadingDialog = AppHelper.showLoadingDialog(foodPresenter.view.context());
            // filled by the request callback
            List[] otherSellsResults = {new ArrayList<>()};
            try {
                GetOtherSellsItemBody body = new GetOtherSellsItemBody();
                body.setDietaryPlanningId(item.getId());
                foodPresenter.apiService.GetOtherSellsItem(body).enqueue(new OtherSellsCallback(foodPresenter, loadingDialog, otherSellsResults));
            } catch (Exception e) {
                PlayerUiHelper.showError(foodPresenter.view, R.string.ErrorMessageFailedOtherItems);
                loadingDialog.dismiss();
            }
            // Built right after enqueue without waiting for the response, so the dialog gets
            // whatever list sits in the array slot at this moment.
            dialog = new FoodInfoDialog(item, otherSellsResults[0]);
            tag = "fragment_foodReservation";
        } else {
            // A non-reservable item without a reservation opens nothing; this check also guards
            // the unboxing to int below.
            if (item.getReservedId() == null) {
                return;
            }
            FoodReservationPresenter foodPresenter = (FoodReservationPresenter) presenter;
            int reservedId = item.getReservedId();
            AlertDialog loadingDialog = AppHelper.showLoadingDialog(foodPresenter.view.context());
            // filled by the request callback
            List[] otherSellsResults = {new ArrayList<>()};
            try {
                GetReservedOtherSellsItemBody body = new GetReservedOtherSellsItemBody();
                body.setReservedId(reservedId);
                foodPresenter.apiService.GetReservedOtherSellsItem(body).enqueue(new ReservedOtherSellsCallback(foodPresenter, loadingDialog, otherSellsResults));
            } catch (Exception e) {
                Log.e("FoodReserve", "OtherSellItems Exception: " + e);
                PlayerUiHelper.showError(foodPresenter.view, R.string.ErrorMessageFailedOtherItems);
                loadingDialog.dismiss();
            }
            dialog = new FoodReceiptDialog(item, otherSellsResults[0]);
            tag = "fragment_foodReceipt";
        }
        dialog.show(supportFragmentManager, tag);
    }

    @Override
    public void SetClickEffects() {

    }

    @Override
    public void BindView() {
        backButton = findViewById(R.id.btn_back_foodPage);
        subTitleText = findViewById(R.id.txt_SubTitle_foodPage);
        recyclerView = findViewById(R.id.rv_Foods_FoodsReservation);
        filtersLayout = findViewById(R.id.ln_Filters_foodPage);
        fieldNameText = findViewById(R.id.txt_FieldName_foodPage);
        universityNameText = findViewById(R.id.txt_UniversityName_foodPage);
        selfDetailLayout = findViewById(R.id.lnl_SelfDetail_foodPage);
        containerLayout = findViewById(R.id.ln_containerFood_foodPage);
        reservedFoodsCard = findViewById(R.id.crd_ReservedFoods_foodPage);
        refreshButton = findViewById(R.id.btn_refresh_foodPage);
        balanceText = findViewById(R.id.txt_Balance_foodPage);


        reservedFoodsCard.setOnClickListener(new FoodClickListener(this, 0));
        refreshButton.setOnClickListener(new FoodClickListener(this, 1));
    }

    @Override
    public void ShowWarning(String message) {
        ShowWaring(this, message);
    }

    @Override
    public void ShowError(String message) {
        ShowError(this, message);
    }

    @Override
    public void ShowSuccess(String message) {
        ShowSuccess(this, message);
    }

    @Override
    public void updateFoodList(List<DietaryPlanning> result) {
        // Replaces the list without changing the header or inReceiptMode.
        adapter.replaceItems(result);
    }

    @Override
    public void showFoodList(List<DietaryPlanning> result) {
        updateHeader(true);
        adapter.replaceItems(result);
        inReceiptMode = true;
    }


    @Override
    public void showSelfPlan(SelfAndPlan result) {
        updateHeader(false);
        if (result.getSelfs() != null && result.getSelfs().size() > 0) {
            if (selfs == null || selfs.getId() <= 0) {
                selfs = result.getSelfs().get(0);
            }
            universityNameText.setText(selfs.getUniversityName());
            fieldNameText.setText(selfs.getName());
        } else {
            universityNameText.setText("سلفی از جانب دانشگاه تعریف نشده");
            fieldNameText.setText("سلفی وجود ندارد");
            selfDetailLayout.setEnabled(false);
            selfDetailLayout.setClickable(false);
            selfDetailLayout.setFocusable(false);
        }

        if (adapter == null) {
            adapter = new DietaryPlanAdapter(this, result.getDietaryPlanning(), this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            // The lambda reads the selfs field at click time, so the dialog gets the currently
            // chosen id. The self list it shows comes from the result of the first call.
            selfDetailLayout.setOnClickListener(v -> new ChooseSelfDialog(result.getSelfs(), selfs.getId()).show(getSupportFragmentManager(), "fragment_chooseSelf"));
        } else {
            adapter.replaceItems(result.getDietaryPlanning());
        }

    }

    @Override
    public void showBalance(BigDecimal balance) {
        // intValue drops any fraction before AppHelper.formatThousands formats the amount, and a
        // rial suffix is appended.
        balanceText.setText(AppHelper.formatThousands(balance.intValue()) + " ریال");
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Reserved mode hides the filters and removes the top padding. Plan mode shows the filters and
     * adds 20 dp of top padding, converted to pixels and rounded.
     */
    public final void updateHeader(boolean isReservedMode) {
        if (isReservedMode) {
            subTitleText.setText("مشاهده غذا های رزرو شده");
            filtersLayout.setVisibility(View.GONE);
            containerLayout.setPadding(0, 0, 0, 0);
        } else {
            subTitleText.setText("مشاهده سالن غذاخوری و رزرواسیون تغذیه");
            filtersLayout.setVisibility(View.VISIBLE);
            containerLayout.setPadding(0, Math.round(AppHelper.dpToPixels(this, 20.0F)), 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // In receipt mode, back asks the presenter to reload instead of leaving. The flag is
        // cleared in both branches, so a second back press closes the screen unless showFoodList
        // runs again.
        if (inReceiptMode) {
            presenter.loadData();
        } else {
            super.onBackPressed();
        }
        inReceiptMode = false;
    }
}
