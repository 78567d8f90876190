/*
 * Holds one person's identity fields and a list of per-record entries (UserSummery) as read from
 * JSON by Gson. Every string field, and BirthDate, starts at the same fixed default string, and
 * the two int fields of UserSummery start at 0, so these read as their defaults when
 * deserialization leaves them unset. The UserSummery list has no default and is null when the
 * userSummery key is missing. UserSummery is a non-static inner class, so code building one
 * directly needs an enclosing Summery, as in summery.new UserSummery().
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Summery {

    /**
     * Unlike every other field in this class, this list starts null, so callers must check it
     * before iterating.
     */
    @SerializedName(value = "userSummery")
    private List<UserSummery> UserSummery;

    /**
     * Name, Family, FatherName, NationalCode and IdNo share the default string with the rest of
     * the class, so a caller can display them without first checking for null when their keys are
     * absent.
     */
    @SerializedName(value = "name")
    private String Name = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

    @SerializedName(value = "family")
    private String Family = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

    @SerializedName(value = "fatherName")
    private String FatherName = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

    @SerializedName(value = "nationalCode")
    private String NationalCode = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

    /**
     * Declared as Object but starts as the default string; once Gson fills it from the JSON it can
     * hold a string, number, map or list, so callers must check its type rather than cast straight
     * to String.
     */
    @SerializedName(value = "birthDate")
    private Object BirthDate = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

    @SerializedName(value = "idNo")
    private String IdNo = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

    public Object getBirthDate() {
        return BirthDate;
    }

    public String getFamily() {
        return Family;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getIdNo() {
        return IdNo;
    }

    public String getName() {
        return Name;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public List<UserSummery> getUserSummery() {
        return UserSummery;
    }

    public void setBirthDate(Object birthDate) {
        BirthDate = birthDate;
    }

    public void setFamily(String family) {
        Family = family;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public void setIdNo(String idNo) {
        IdNo = idNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

    public void setUserSummery(List<UserSummery> userSummery) {
        UserSummery = userSummery;
    }

    public class UserSummery {

        /**
         * Id and UserId default to 0, so a 0 here means either a missing key or a real value of 0.
         */
        @SerializedName(value = "id")
        private int Id = 0;

        @SerializedName(value = "userId")
        private int UserId = 0;

        @SerializedName(value = "studentNumber")
        private String StudentNumber = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName(value = "entrmCode")
        private String EntrmCode = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName(value = "lastState")
        private String LastState = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName(value = "fieldName")
        private String FieldName = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName(value = "branchName")
        private String BranchName = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        /**
         * The keys entrmCode, lastState, fieldName, branchName, accpt and rtntp match those of
         * Summeries.SummeriesItem. The keys lvlName, lvlCode, fieldCode and branchCode appear only
         * here, and the student number is read from studentNumber rather than studentNo.
         */
        @SerializedName(value = "lvlName")
        private String LvlName = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName(value = "lvlCode")
        private String LvlCode = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName(value = "fieldCode")
        private String FieldCode = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName(value = "branchCode")
        private String BranchCode = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName(value = "accpt")
        private String Accpt = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName(value = "rtntp")
        private String Rtntp = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        public String getAccpt() {
            return Accpt;
        }

        public String getBranchCode() {
            return BranchCode;
        }

        public String getBranchName() {
            return BranchName;
        }

        public String getEntrmCode() {
            return EntrmCode;
        }

        public String getFieldCode() {
            return FieldCode;
        }

        public String getFieldName() {
            return FieldName;
        }

        public int getId() {
            return Id;
        }

        public String getLastState() {
            return LastState;
        }

        public String getLvlCode() {
            return LvlCode;
        }

        public String getLvlName() {
            return LvlName;
        }

        public String getRtntp() {
            return Rtntp;
        }

        public String getStudentNumber() {
            return StudentNumber;
        }

        public int getUserId() {
            return UserId;
        }

        public void setAccpt(String accpt) {
            Accpt = accpt;
        }

        public void setBranchCode(String branchCode) {
            BranchCode = branchCode;
        }

        public void setBranchName(String branchName) {
            BranchName = branchName;
        }

        public void setEntrmCode(String entrmCode) {
            EntrmCode = entrmCode;
        }

        public void setFieldCode(String fieldCode) {
            FieldCode = fieldCode;
        }

        public void setFieldName(String fieldName) {
            FieldName = fieldName;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setLastState(String lastState) {
            LastState = lastState;
        }

        public void setLvlCode(String lvlCode) {
            LvlCode = lvlCode;
        }

        public void setLvlName(String lvlName) {
            LvlName = lvlName;
        }

        public void setRtntp(String rtntp) {
            Rtntp = rtntp;
        }

        public void setStudentNumber(String studentNumber) {
            StudentNumber = studentNumber;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }
    }
}
