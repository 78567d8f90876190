package home;

import com.google.gson.reflect.TypeToken;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Financial;

import java.lang.reflect.Type;
import java.util.List;

/** The list type FinancialCallback's answer is read as. */
public class SummaryListType {
    /**
     * The anonymous TypeToken subclass keeps List<Financial> at run time, which erasure would
     * otherwise lose.
     */
    public final Type type = new TypeToken<List<Financial>>() {}.getType();

    public SummaryListType(FinancialCallback callback) {
    }
}
