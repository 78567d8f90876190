/*
 * Carries a term code under the JSON key TermCode. With Gson's default settings, a null code is
 * left out of the output.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class CourseInfoBody {
    @SerializedName("TermCode")
    private String TermCode;

    public String getTermCode() {
        return TermCode;
    }

    public void setTermCode(String termCode) {
        TermCode = termCode;
    }
}
