package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;

/**
 * Starts the stand-ins for the portal's HTTP API and its SignalR hub on 127.0.0.1 (what the app
 * cannot reach here), with the state of stubs/standin/portal-data.json, and points the app's
 * settings at them.
 */
public final class StandIns {
    private static PortalStandIn portal;
    private static HubStandIn hub;

    /** Starts the stand-ins (first call) or resets them to the data file (later calls). */
    public static synchronized void start() {
        try {
            if (portal == null) {
                portal = new PortalStandIn();
                hub = new HubStandIn(portal);
                portal.hub = hub;
            }
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (portal) {
                portal.reset(data);
            }
            hub.reset();
        } catch (Exception e) {
            throw new IllegalStateException("stand-ins did not start", e);
        }
        ApiClient.URL_API = portal.baseUrl() + "/Web/api/";
        G.WEB_URL = portal.baseUrl() + "/Web";
        G.WEB_URL_UPDATE = G.WEB_URL + "/User/Home/Download";
    }

    public static PortalStandIn portal() {
        return portal;
    }

    public static HubStandIn hub() {
        return hub;
    }

    /** The data file, looked up from the working directory upwards. */
    private static File dataFile() {
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File file = new File(dir, "stubs/standin/portal-data.json");
            if (file.isFile()) return file;
        }
        throw new IllegalStateException("stubs/standin/portal-data.json not found");
    }
}
