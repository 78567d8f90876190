/*
 * Holds two integer ids, sent under the keys SelfId and UniversityId.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class DietaryBySelfBody {
    /**
     * Both fields are primitive ints and have no unset state, so a body that was never given a
     * value sends 0 for that key.
     */
    @SerializedName("SelfId")
    private int SelfId;

    @SerializedName("UniversityId")
    private int UniversityId;

    public int getSelfId() {
        return SelfId;
    }

    public int getUniversityId() {
        return UniversityId;
    }

    public void setSelfId(int selfId) {
        SelfId = selfId;
    }

    public void setUniversityId(int universityId) {
        UniversityId = universityId;
    }
}
