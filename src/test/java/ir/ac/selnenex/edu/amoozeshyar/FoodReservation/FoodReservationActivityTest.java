/*
 * Exercises FoodReservationActivity against the portal from StandIns, reaching it the way a user
 * does: the food card on HomeActivity is clicked and the intent it starts is built into the
 * activity. The tests pick a dining hall, reserve a meal with an extra, then view and delete a
 * reservation. They also use a jeton across a recreate and check the portal's refusal and the
 * no-hall message. Loading is asynchronous, so every step polls with AppTestSupport.until. The
 * helpers share controller and food, which launch sets, so launch or open must run before any
 * other helper.
 */
package ir.ac.selnenex.edu.amoozeshyar.FoodReservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.ChooseSelfDialog;
import app.dialog.ConfirmBottomSheet;
import app.dialog.FoodInfoDialog;
import app.dialog.FoodReceiptDialog;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.DietaryPlanning;
import ir.ac.selnenex.edu.amoozeshyar.R;
import standin.PortalStandIn;
import standin.StandIns;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class FoodReservationActivityTest {
    /**
     * Kept so a test can recreate the activity, as on a device rotation.
     */
    ActivityController<FoodReservationActivity> controller;
    FoodReservationActivity food;

    @Before
    public void setUp() {
        AppTestSupport.start();
        AppTestSupport.signIn();
    }

    @Test
    public void hallsLoadAndChoosingOneShowsItsPlan() {
        open();
        // The first hall's plan, as meal ids in adapter order.
        assertEquals(Arrays.asList(101, 102, 103, 104), ids());
        assertEquals("سلف مرکزی", food.fieldNameText.getText().toString());
        food.selfDetailLayout.performClick();
        ChooseSelfDialog choose = shown("fragment_chooseSelf");
        // Row 1 is the second hall; confirming reloads the plan for it.
        row(choose.selfsList, 1).performClick();
        choose.confirmButton.performClick();
        // Polls until the list is replaced by that hall's single meal.
        AppTestSupport.until(() -> ids().equals(Arrays.asList(201)));
        assertEquals("سلف خوابگاه", food.fieldNameText.getText().toString());
    }

    @Test
    public void reservingWithAnExtraPaysAndShowsTheReceiptAndDeletingRefunds() {
        open();
        FoodInfoDialog info = openMeal(0);
        // Row 0 of the meal's items is the extra, and clicking it adds it to the price.
        row(info.itemsList, 0).performClick();
        // The tag holds the total as an Integer; the balance check below gives 100,000 − 53,000 =
        // 47,000 rial.
        assertEquals(53000, info.finalPriceText.getTag());
        info.reserveButton.performClick();
        // A reserved meal leaves the list of meals still open for reservation.
        AppTestSupport.until(() -> balance().equals("47,000 ریال") && !ids().contains(101));

        food.reservedFoodsCard.performClick();
        // The reserved list shows 103 then 101, so position 1 below is the meal just reserved.
        AppTestSupport.until(() -> ids().equals(Arrays.asList(103, 101)));
        FoodReceiptDialog receipt = openReceipt(1);
        assertEquals("نوشابه", receipt.otherItemsAdapter.items.get(0).getName());
        // A receipt for a reservation not yet used offers deletion on the same button that
        // otherwise uses the jeton.
        assertEquals("حذف رزرو", receipt.useJetonButton.getText().toString());
        receipt.useJetonButton.performClick();
        confirm();
        // Deleting refunds the full 53,000, bringing the balance back to 100,000 and dropping 101
        // from the reserved list.
        AppTestSupport.until(() -> balance().equals("100,000 ریال") && ids().equals(Arrays.asList(103)));
    }

    @Test
    public void usingAJetonMarksItUsedAndShowsTheCode() {
        open();
        // Row 2 of the first list opens a receipt, so that meal is already reserved.
        openReceipt(2);
        // the receipt comes back with its meal and extra when the screen is rebuilt (the device turns)
        food = controller.recreate().get();
        FoodReceiptDialog receipt = shown("fragment_foodReceipt");
        assertEquals("زرشک پلو با مرغ", receipt.nameText.getText().toString());
        assertEquals("نوشابه", receipt.otherItemsAdapter.items.get(0).getName());
        // The rebuilt activity loads its list again, so the test waits before touching the
        // adapter.
        AppTestSupport.until(() -> food.adapter != null);
        receipt.useJetonButton.performClick();
        confirm();
        // Both must hold: the item is marked used, and the receipt under the tag is a new instance
        // reopened with the result.
        AppTestSupport.until(() -> food.adapter.items.get(2).isUsedJeton() && fragment("fragment_foodReceipt") != receipt);
        FoodReceiptDialog used = shown("fragment_foodReceipt");
        // The used receipt shows a six-digit code, and its button is disabled.
        assertTrue(used.jetonText.getText().toString().matches("\\d{6}"));
        assertFalse(used.useJetonButton.isEnabled());
        assertEquals("استفاده شده", food.adapter.items.get(2).getReserveStatusText());
    }

    @Test
    public void aReservationTheBalanceDoesNotCoverShowsThePortalsMessage() {
        open();
        FoodInfoDialog info = openMeal(1);
        row(info.itemsList, 0).performClick();
        info.reserveButton.performClick();
        // The refusal arrives as a snackbar after the request, so the test waits for its text
        // view.
        AppTestSupport.until(() -> food.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = food.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("موجودی کیف پول کافی نیست", message.getText().toString());
        // A refused reservation leaves the balance and the meal's place in the list unchanged.
        assertEquals("100,000 ریال", balance());
        assertTrue(ids().contains(102));
    }

    @Test
    public void aStudentWithNoDiningHallIsToldNothingWasFound() {
        PortalStandIn portal = StandIns.portal();
        // The edit holds the portal's monitor, so code synchronised on the same object sees the
        // student's halls either before or after the change.
        synchronized (portal) {
            // JsonObject.add replaces an existing member, so the student ends up with an empty
            // hall list.
            mainStudent().add("selfIds", new JsonArray());
        }
        // launch, not open, because open would wait for an adapter that never appears.
        launch();
        AppTestSupport.until(() -> food.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = food.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(food.getString(R.string.ErrorMessageNotFound), message.getText().toString());
        // With no hall the list is never built, so the adapter stays null.
        assertTrue(food.adapter == null);
    }

    void open() {
        launch();
        // Ready means both the meal list and the wallet balance have loaded.
        AppTestSupport.until(() -> food.adapter != null && balanceShown());
    }

    void launch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.crd_feedingReservation_Main).performClick();
        // getNextStartedActivity takes the intent HomeActivity fired, so the activity gets the
        // same extras as on a device.
        controller = Robolectric.buildActivity(FoodReservationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        food = controller.get();
    }

    FoodInfoDialog openMeal(int position) {
        row(food.recyclerView, position).performClick();
        // A non-null items adapter shows that the dialog finished loading the meal's items, not
        // just that it was added.
        AppTestSupport.until(() -> fragment("fragment_foodReservation") != null
                && ((FoodInfoDialog) fragment("fragment_foodReservation")).itemsAdapter != null);
        return fragment("fragment_foodReservation");
    }

    FoodReceiptDialog openReceipt(int position) {
        row(food.recyclerView, position).performClick();
        AppTestSupport.until(() -> fragment("fragment_foodReceipt") != null
                && ((FoodReceiptDialog) fragment("fragment_foodReceipt")).otherItemsAdapter != null);
        return fragment("fragment_foodReceipt");
    }

    void confirm() {
        ConfirmBottomSheet sheet = shown("fragment_confirmUse");
        sheet.confirmButton.performClick();
    }

    <T extends Fragment> T shown(String tag) {
        // A non-null view means the fragment's layout is inflated and its widget fields are bound.
        AppTestSupport.until(() -> fragment(tag) != null && fragment(tag).getView() != null);
        return fragment(tag);
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T fragment(String tag) {
        return (T) food.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static View row(RecyclerView list, int position) {
        // A 4000 px tall layout binds all rows, because findViewHolderForAdapterPosition returns
        // null for positions not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        // Meal ids in adapter order, so list order is part of each equality check.
        for (DietaryPlanning plan : food.adapter.items) ids.add(plan.getId());
        return ids;
    }

    boolean balanceShown() {
        // Empty text means the balance request has not answered yet.
        return food.balanceText.getText().length() > 0;
    }

    String balance() {
        return food.balanceText.getText().toString();
    }

    static JsonObject mainStudent() {
        // Returns the first student whose userId is 1001 and throws AssertionError if there is
        // none.
        for (JsonElement s : StandIns.portal().state().getAsJsonArray("students"))
            if (s.getAsJsonObject().get("userId").getAsInt() == 1001) return s.getAsJsonObject();
        throw new AssertionError("no main student");
    }
}
