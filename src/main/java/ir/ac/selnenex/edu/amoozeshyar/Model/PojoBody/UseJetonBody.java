/*
 * Names the reservation to act on by its ReservedId. An unset id serializes as 0.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class UseJetonBody {
    @SerializedName("ReservedId")
    private int ReservedId;

    public int getReservedId() {
        return ReservedId;
    }

    public void setReservedId(int reservedId) {
        ReservedId = reservedId;
    }
}
