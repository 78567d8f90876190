/*
 * Reports an error text together with a hub address, under the keys Error and HubAddress.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class HubErrorBody {
    @SerializedName("Error")
    public String Error;

    /**
     * With Gson's default settings, either string left null is omitted from the JSON rather than
     * sent as null.
     */
    @SerializedName("HubAddress")
    public String HubAddress;

    public String getError() {
        return Error;
    }

    public String getHubAddress() {
        return HubAddress;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setHubAddress(String hubAddress) {
        HubAddress = hubAddress;
    }
}
