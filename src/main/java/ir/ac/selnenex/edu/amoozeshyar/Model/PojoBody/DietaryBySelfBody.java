package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import m6.b_2;

/**
 * Request body that pairs a self id with a university id.
 */
public class DietaryBySelfBody {
    /**
     * Both ids are primitive ints, so an id that is never set is 0 rather than null.
     */
    @b_2("SelfId")
    private int SelfId;

    @b_2("UniversityId")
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
