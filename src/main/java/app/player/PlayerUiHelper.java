/*
 * Resolves a string resource id through the view's context and shows the resulting text as an
 * error.
 */
package app.player;

import foodreservation.FoodReservationView;

public final class PlayerUiHelper
{
    public static void showError(FoodReservationView view, int message)
    {
        view.ShowError(view.context().getResources().getString(message));
    }
}
