package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import m6.b_2;

/**
 * Holds a single term code string, null until set.
 */
public class TermCodes {
    @b_2(value = "termCode")
    private String TermCode;

    public String getTermCode() {
        return TermCode;
    }

    public void setTermCode(String termCode) {
        TermCode = termCode;
    }
}
