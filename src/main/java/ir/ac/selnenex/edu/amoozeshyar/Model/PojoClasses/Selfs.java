package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import m6.b_2;

/**
 * Holds one entry of SelfAndPlan's selfs list. Id and UniversityId read 0 until set.
 */
public class Selfs {
    @b_2("id")
    private int Id;

    @b_2("name")
    private String Name;

    @b_2("universityId")
    private int UniversityId;

    @b_2("universityName")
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
