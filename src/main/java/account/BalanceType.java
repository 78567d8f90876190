/*
 * Captures Balance as a reflective Type in the field type, read through TypeToken.getType() when
 * constructed.
 */
package account;

import com.google.gson.reflect.TypeToken;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Balance;

import java.lang.reflect.Type;

/**
 * Gson type of the wallet balance.
 */
public class BalanceType extends TypeToken<Balance> {
    public final Type type;

    public BalanceType(BalanceCallback callback) {
        this.type = getType();
    }
}
