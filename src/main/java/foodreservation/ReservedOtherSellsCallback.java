package foodreservation;

import android.app.AlertDialog;

import java.util.List;

/**
 * The extras paid with a reserved meal, for FoodReceiptDialog; they are handled as a meal's extras are.
 */
public class ReservedOtherSellsCallback extends OtherSellsCallback {
    public ReservedOtherSellsCallback(FoodReservationPresenter presenter, AlertDialog dialog, List[] results) {
        // Everything, including the result handling, is inherited from OtherSellsCallback.
        super(presenter, dialog, results);
    }
}
