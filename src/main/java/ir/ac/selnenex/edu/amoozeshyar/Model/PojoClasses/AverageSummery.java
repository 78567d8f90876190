/*
 * Holds four grade-summary values under the keys totalAverage, termTotalGPA, termGPA and termCode,
 * all kept as text, and implements Serializable.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AverageSummery implements Serializable {
    /**
     * Every field starts from the same placeholder text, so a key missing from the JSON keeps that
     * text. A key present as JSON null replaces it with null. Numbers stay strings exactly as
     * received.
     */
    @SerializedName("totalAverage")
    private String TotalAverage = "نامشخص";
    @SerializedName("termTotalGPA")
    private String TermTotalGPA = "نامشخص";
    @SerializedName("termGPA")
    private String TermGPA = "نامشخص";
    @SerializedName("termCode")
    private String TermCode = "نامشخص";

    public String getTermCode() {
        return TermCode;
    }

    public String getTermGPA() {
        return TermGPA;
    }

    public String getTermTotalGPA() {
        return TermTotalGPA;
    }

    public String getTotalAverage() {
        return TotalAverage;
    }

    public void setTermCode(String termCode) {
        TermCode = termCode;
    }

    public void setTermGPA(String termGPA) {
        TermGPA = termGPA;
    }

    public void setTermTotalGPA(String termTotalGPA) {
        TermTotalGPA = termTotalGPA;
    }

    public void setTotalAverage(String totalAverage) {
        TotalAverage = totalAverage;
    }
}
