/*
 * Sends one reservation id under the key ReservedId. The field is a primitive int, so unset means
 * 0.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class GetReservedOtherSellsItemBody {
    @SerializedName("ReservedId")
    public int ReservedId;

    public int getReservedId() {
        return ReservedId;
    }

    public void setReservedId(int reservedId) {
        ReservedId = reservedId;
    }
}
