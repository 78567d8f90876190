/*
 * Holds one financial transaction line with five text fields: credit, debit, pay type, term code
 * and transaction date.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class Financial {
    @SerializedName("credit")
    private String credit = "ثبت نشده";

    @SerializedName("debit")
    private String debit = "ثبت نشده";

    @SerializedName("payType")
    private String payType = "ثبت نشده";

    @SerializedName("termCode")
    private String termCode = "ثبت نشده";

    @SerializedName("transDate")
    private String transDate = "ثبت نشده";

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getPayType() {
        return payType;
    }

    public String getTermCode() {
        return termCode;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }
}
