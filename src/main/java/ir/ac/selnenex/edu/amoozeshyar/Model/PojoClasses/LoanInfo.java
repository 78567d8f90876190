package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import m6.b_2;

/**
 * Loan figures kept as Strings, so no arithmetic or format check happens in this class.
 */
public class LoanInfo {
    /**
     * The due date is also a String, with no date parsing. Every field stays null until set.
     */
    @b_2("dueDate")
    private String DueDate;

    @b_2("interestAmount")
    private String InterestAmount;

    @b_2("mainAmount")
    private String MainAmount;

    @b_2("paymentAmount")
    private String PaymentAmount;

    @b_2("remainedAmount")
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
