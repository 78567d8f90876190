/*
 * Carries one server address string from the key serverAddress. It stays null when the key is
 * missing.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class HubAddress {
    @SerializedName("serverAddress")
    private String ServerAddress;

    public String getServerAddress() {
        return ServerAddress;
    }

    public void setServerAddress(String serverAddress) {
        ServerAddress = serverAddress;
    }
}
