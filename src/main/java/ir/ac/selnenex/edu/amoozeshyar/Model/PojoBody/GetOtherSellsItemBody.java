/*
 * Sends one planning id under DietaryPlanningId, the same key FoodReserveBody uses. An unset id
 * goes out as 0.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class GetOtherSellsItemBody {
    @SerializedName("DietaryPlanningId")
    public int DietaryPlanningId;

    public int getDietaryPlanningId() {
        return DietaryPlanningId;
    }

    public void setDietaryPlanningId(int dietaryPlanningId) {
        DietaryPlanningId = dietaryPlanningId;
    }
}
