package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import m6.b_2;

/**
 * Holds a server address string. It stays null until set.
 */
public class HubAddress {
    @b_2("serverAddress")
    private String ServerAddress;

    public String getServerAddress() {
        return ServerAddress;
    }

    public void setServerAddress(String serverAddress) {
        ServerAddress = serverAddress;
    }
}
