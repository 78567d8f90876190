/*
 * Holds a single term code read by Gson from the termCode key; the field is null when that key is
 * absent.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class TermCodes {
    @SerializedName(value = "termCode")
    private String TermCode;

    public String getTermCode() {
        return TermCode;
    }

    public void setTermCode(String termCode) {
        TermCode = termCode;
    }
}
