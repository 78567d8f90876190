/*
 * The screen as the presenter and its callbacks use it. Each change after a request returns goes
 * through one of these methods.
 */
package foodreservation;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseView;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.DietaryPlanning;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SelfAndPlan;

import java.math.BigDecimal;
import java.util.List;

/**
 * The food reservation screen as its presenter and callbacks see it.
 */
public interface FoodReservationView extends BaseView {
    void showSelfPlan(SelfAndPlan result);

    void updateFoodList(List<DietaryPlanning> result);

    void showFoodList(List<DietaryPlanning> result);

    /**
     * DeleteReserveCallback calls this with the id of the reservation just deleted.
     */
    void removeReservedItem(int reservedId);

    /**
     * FoodReserveCallback calls this with the plan id of the meal just reserved.
     */
    void deleteFromList(int planningId);

    /**
     * UseJetonCallback passes the portal's code here, already converted to an int.
     */
    void markReserved(int reservedId, int otpCode);

    void showBalance(BigDecimal balance);
}
