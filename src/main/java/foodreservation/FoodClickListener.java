/*
 * Sends a tap on the food screen to the activity's presenter, or to back navigation. The kind is
 * fixed at construction.
 */
package foodreservation;

import android.view.View;

import ir.ac.selnenex.edu.amoozeshyar.FoodReservation.FoodReservationActivity;

/**
 * The screen's buttons: kind 0 shows the reserved meals, 1 reloads, 2 goes back.
 */
public final class FoodClickListener implements View.OnClickListener {
    public final FoodReservationActivity activity;
    public final int kind;

    public FoodClickListener(FoodReservationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 or 1 falls to default, so for example kind 5 also goes back.
        switch (kind) {
            case 0:
                activity.presenter.loadReservedFoods();
                break;
            case 1:
                // loadData requests both the halls and the balance, each behind its own loading
                // dialog.
                activity.presenter.loadData();
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
