package homescreen;

import android.view.View;

import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;

/**
 * The case chooser card: asks the portal for the user's cases, which open in the SummeryDialog.
 */
public class CardClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public CardClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // presenter.view must be set, because getSummery opens its loading dialog on the view's
        // context.
        activity.presenter.getSummery();
    }
}
