/*
 * Describes one loan record: a due date plus main, interest, payment and remaining amounts.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class LoanInfo {
    /**
     * Unlike the grade and course classes, these fields have no default text, so any missing key
     * leaves null and callers must check before use. The amounts are strings and are not parsed or
     * summed here.
     */
    @SerializedName("dueDate")
    private String DueDate;

    @SerializedName("interestAmount")
    private String InterestAmount;

    @SerializedName("mainAmount")
    private String MainAmount;

    @SerializedName("paymentAmount")
    private String PaymentAmount;

    @SerializedName("remainedAmount")
    private String RemainedAmount;

    public String getDueDate() {
        return DueDate;
    }

    public String getInterestAmount() {
        return InterestAmount;
    }

    public String getMainAmount() {
        return MainAmount;
    }

    public String getPaymentAmount() {
        return PaymentAmount;
    }

    public String getRemainedAmount() {
        return RemainedAmount;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public void setInterestAmount(String interestAmount) {
        InterestAmount = interestAmount;
    }

    public void setMainAmount(String mainAmount) {
        MainAmount = mainAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public void setRemainedAmount(String remainedAmount) {
        RemainedAmount = remainedAmount;
    }
}
