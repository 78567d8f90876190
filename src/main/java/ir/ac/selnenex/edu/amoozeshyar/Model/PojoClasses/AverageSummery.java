package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import m6.b_2;

/**
 * Term averages held as Strings. Each starts as "نامشخص" and keeps that text until something
 * overwrites it.
 */
public class AverageSummery {
    /**
     * A setter called with null replaces the default with null, so readers cannot count on the
     * default text being there.
     */
    @b_2("totalAverage")
    private String TotalAverage = "نامشخص";
    @b_2("termTotalGPA")
    private String TermTotalGPA = "نامشخص";
    @b_2("termGPA")
    private String TermGPA = "نامشخص";
    @b_2("termCode")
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
