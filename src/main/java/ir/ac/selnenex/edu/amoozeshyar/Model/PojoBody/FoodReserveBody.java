/*
 * Request body that pairs one planning id with a list of extra item ids.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FoodReserveBody {
    @SerializedName("DietaryPlanningId")
    private int DietaryPlanningId;

    /**
     * Null and empty are different here. With Gson's default settings a null list drops the key,
     * while an empty list is sent as [].
     */
    @SerializedName("OtherSellItemsId")
    private List<Integer> OtherSellItemsId;

    public int getDietaryPlanningId() {
        return DietaryPlanningId;
    }

    public List<Integer> getOtherSellItemsId() {
        return OtherSellItemsId;
    }

    public void setDietaryPlanningId(int dietaryPlanningId) {
        DietaryPlanningId = dietaryPlanningId;
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear when the body is
     * serialized.
     */
    public void setOtherSellItemsId(List<Integer> otherSellItemsId) {
        OtherSellItemsId = otherSellItemsId;
    }
}
