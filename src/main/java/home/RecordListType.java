package home;

import com.google.gson.reflect.TypeToken;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.University;

import java.lang.reflect.Type;
import java.util.List;

/** The list type BranchCallback's answer is read as. */
public class RecordListType {
    /**
     * The anonymous TypeToken subclass keeps List<University> at run time, which erasure would
     * otherwise lose.
     */
    public final Type type = new TypeToken<List<University>>() {}.getType();

    public RecordListType(BranchCallback callback) {
    }
}
