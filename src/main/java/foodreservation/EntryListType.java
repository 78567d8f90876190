package foodreservation;

import com.google.gson.reflect.TypeToken;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.DietaryPlanning;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson type of the reserved meals, a list of DietaryPlanning rows.
 */
public class EntryListType extends TypeToken<List<DietaryPlanning>> {
    public final Type type;

    public EntryListType(FoodReservationPresenter.EntriesCallback callback) {
        // getType reads List<DietaryPlanning> from this subclass's declared supertype.
        this.type = getType();
    }
}
