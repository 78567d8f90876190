/*
 * Holds one entry read by Gson from the selfs array, with its own id and name plus the id and name
 * of the university it belongs to.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class Selfs {
    @SerializedName("id")
    private int Id;

    @SerializedName("name")
    private String Name;

    /**
     * Primitive int, so a missing universityId key leaves 0 rather than null, and a 0 cannot be
     * told apart from a real id of 0.
     */
    @SerializedName("universityId")
    private int UniversityId;

    @SerializedName("universityName")
    private String UniversityName;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getUniversityId() {
        return UniversityId;
    }

    public String getUniversityName() {
        return UniversityName;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setUniversityId(int universityId) {
        UniversityId = universityId;
    }

    public void setUniversityName(String universityName) {
        UniversityName = universityName;
    }
}
