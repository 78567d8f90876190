/*
 * Gson model of the signed-in user as the portal sends it: profile strings, the session token,
 * three unread counts and the user's cases in Summery. Each field is bound to a lower-camel JSON
 * key through SerializedName, so the Java names can change but those keys must stay as the portal
 * writes them. Family, Summery and the news and learns counts have getters only, as does every
 * field of the nested Summery. The other fields also have setters.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName(value = "androidVersion")
    private String AndroidVersion;

    @SerializedName(value = "birthDate")
    private String BirthDate;

    @SerializedName(value = "birthDateStr")
    private String BirthDateStr;

    @SerializedName(value = "gender")
    private String Gender;

    /**
     * Id is boxed, so a response without an id leaves it null rather than 0.
     */
    @SerializedName(value = "id")
    private Integer Id;

    @SerializedName(value = "imageName")
    private String ImageName;

    /**
     * Kept as the portal's text; nothing in this class turns it into a boolean.
     */
    @SerializedName(value = "isForceUpdate")
    private String IsForceUpdate;

    @SerializedName(value = "name")
    private String Name;

    @SerializedName(value = "phoneNumber")
    private String PhoneNumber;

    @SerializedName(value = "rulesConfirmation")
    private String RulesConfirmation;

    @SerializedName(value = "token")
    private String Token;

    @SerializedName(value = "family")
    private String Family;

    /** The user's cases; empty while no case is linked to the phone. */
    @SerializedName(value = "summery")
    private List<Summery> Summery;

    /**
     * The three counts are primitive ints, so a count missing from the JSON stays 0.
     */
    @SerializedName(value = "unreadNewsCount")
    private int UnreadNewsCount;

    @SerializedName(value = "unreadLearnsCount")
    private int UnreadLearnsCount;

    /**
     * Of the three unread counts, only this one has a setter, so the app can change it without a
     * new response.
     */
    @SerializedName(value = "unreadSystemNotification")
    private int UnreadSystemNotification;

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getBirthDateStr() {
        return BirthDateStr;
    }

    public String getGender() {
        return Gender;
    }

    /**
     * This unboxes Id, so it throws NullPointerException when the response carried no id.
     */
    public int getId() {
        return Id;
    }

    public String getImageName() {
        return ImageName;
    }

    public String getIsForceUpdate() {
        return IsForceUpdate;
    }

    public String getName() {
        return Name;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getRulesConfirmation() {
        return RulesConfirmation;
    }

    public String getToken() {
        return Token;
    }

    public void setAndroidVersion(String androidVersion) {
        AndroidVersion = androidVersion;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setBirthDateStr(String birthDateStr) {
        BirthDateStr = birthDateStr;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    /**
     * The int is autoboxed into Id, so after this call getId no longer depends on the response.
     */
    public void setId(int id) {
        Id = id;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        IsForceUpdate = isForceUpdate;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setRulesConfirmation(String rulesConfirmation) {
        RulesConfirmation = rulesConfirmation;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getFamily() {
        return Family;
    }

    /**
     * Returns the list Gson built. It is null when the key was absent and empty when the portal
     * sent an empty array.
     */
    public List<Summery> getSummery() {
        return Summery;
    }

    public int getUnreadNewsCount() {
        return UnreadNewsCount;
    }

    public int getUnreadLearnsCount() {
        return UnreadLearnsCount;
    }

    public int getUnreadSystemNotification() {
        return UnreadSystemNotification;
    }

    public void setUnreadSystemNotification(int unreadSystemNotification) {
        UnreadSystemNotification = unreadSystemNotification;
    }

    /**
     * One of the user's cases (a student number with its field, level and state).
     */
    public static class Summery {
        /**
         * Case fields map to their own JSON keys under summery. Id and UserId are primitive ints,
         * so missing values read as 0.
         */
        @SerializedName(value = "id")
        private int Id;

        @SerializedName(value = "userId")
        private int UserId;

        @SerializedName(value = "studentNumber")
        private String StudentNumber;

        @SerializedName(value = "entrmCode")
        private String EntrmCode;

        @SerializedName(value = "lastState")
        private String LastState;

        @SerializedName(value = "fieldName")
        private String FieldName;

        @SerializedName(value = "branchName")
        private String BranchName;

        @SerializedName(value = "lvlName")
        private String LvlName;

        @SerializedName(value = "lvlCode")
        private String LvlCode;

        @SerializedName(value = "fieldCode")
        private String FieldCode;

        @SerializedName(value = "branchCode")
        private String BranchCode;

        @SerializedName(value = "accpt")
        private String Accpt;

        @SerializedName(value = "rtntp")
        private String Rtntp;

        public int getId() {
            return Id;
        }

        public int getUserId() {
            return UserId;
        }

        public String getStudentNumber() {
            return StudentNumber;
        }

        public String getEntrmCode() {
            return EntrmCode;
        }

        public String getLastState() {
            return LastState;
        }

        public String getFieldName() {
            return FieldName;
        }

        public String getBranchName() {
            return BranchName;
        }

        public String getLvlName() {
            return LvlName;
        }

        public String getLvlCode() {
            return LvlCode;
        }

        public String getFieldCode() {
            return FieldCode;
        }

        public String getBranchCode() {
            return BranchCode;
        }

        public String getAccpt() {
            return Accpt;
        }

        public String getRtntp() {
            return Rtntp;
        }
    }
}
