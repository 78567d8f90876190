/*
 * Pairs the list of DietaryPlanning entries with the list of Selfs from one JSON object read by
 * Gson; neither list has a default, so each is null when its key is missing.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SelfAndPlan {

    @SerializedName(value = "dietaryPlanning")
    private List<DietaryPlanning> DietaryPlanning;
    @SerializedName(value = "selfs")
    private List<Selfs> Selfs;

    public List<DietaryPlanning> getDietaryPlanning() {
        return DietaryPlanning;
    }

    public List<Selfs> getSelfs() {
        return Selfs;
    }

    public void setDietaryPlanning(List<DietaryPlanning> dietaryPlanning) {
        DietaryPlanning = dietaryPlanning;
    }

    public void setSelfs(List<Selfs> selfs) {
        Selfs = selfs;
    }
}
