/*
 * Holds one balance read from the key balance as a BigDecimal. A value such as 12.10 keeps both
 * its digits and its scale of 2.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class Balance {
    @SerializedName("balance")
    private BigDecimal Balance;

    public BigDecimal getBalance() {
        return Balance;
    }

    public void setBalance(BigDecimal balance) {
        Balance = balance;
    }
}
