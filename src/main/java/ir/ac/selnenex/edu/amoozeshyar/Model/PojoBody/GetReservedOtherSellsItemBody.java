package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import m6.b_2;

/**
 * Request body keyed by the id of a reservation.
 */
public class GetReservedOtherSellsItemBody {
    /**
     * An unset id stays 0.
     */
    @b_2("ReservedId")
    public int ReservedId;

    public int getReservedId() {
        return ReservedId;
    }

    public void setReservedId(int reservedId) {
        ReservedId = reservedId;
    }
}
