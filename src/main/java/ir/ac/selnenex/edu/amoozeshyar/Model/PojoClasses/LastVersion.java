/*
 * Holds version information as three text fields: the Android version, a background worker status
 * and a force-update setting.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class LastVersion {
    @SerializedName("androidVersion")
    private String AndroidVersion;

    @SerializedName("backgroundWorkerStatus")
    private String BackgroundWorkerStatus;

    /**
     * IsForceUpdate is a String, not a boolean, so callers must compare its text themselves, and
     * it is null when the key is missing. Its getter, getIsForceUpdate, follows the field name
     * rather than the is-prefix boolean style.
     */
    @SerializedName("isForceUpdate")
    private String IsForceUpdate;

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public String getBackgroundWorkerStatus() {
        return BackgroundWorkerStatus;
    }

    public String getIsForceUpdate() {
        return IsForceUpdate;
    }

    public void setAndroidVersion(String androidVersion) {
        AndroidVersion = androidVersion;
    }

    public void setBackgroundWorkerStatus(String backgroundWorkerStatus) {
        BackgroundWorkerStatus = backgroundWorkerStatus;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        IsForceUpdate = isForceUpdate;
    }
}
