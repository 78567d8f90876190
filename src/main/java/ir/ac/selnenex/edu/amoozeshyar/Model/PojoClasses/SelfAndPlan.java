package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import java.util.List;

import m6.b_2;

/**
 * Both lists stay null until set. There is no empty-list default here, unlike ReportCard.
 */
public class SelfAndPlan {

    @b_2(value = "dietaryPlanning")
    private List<DietaryPlanning> DietaryPlanning;
    /**
     * The field name matches the Selfs type name. Inside this class, the bare name Selfs in an
     * expression refers to the field.
     */
    @b_2(value = "selfs")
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
