/*
 * Request body with a single field, which Gson writes under the key SystemNotificationId and which
 * names the notification to mark as seen.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that marks one system notification as seen.
 */
public class SeenSystemNotificationBody {
    @SerializedName("SystemNotificationId")
    private int SystemNotificationId;

    public int getSystemNotificationId() {
        return SystemNotificationId;
    }

    public void setSystemNotificationId(int systemNotificationId) {
        SystemNotificationId = systemNotificationId;
    }
}
