package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

/**
 * Boolean-like values such as IsForceUpdate and RulesConfirmation are kept as strings, so callers
 * compare text rather than test a flag.
 */
public class SubmitCode {
    @SerializedName(value = "androidVersion")
    private String AndroidVersion;

    @SerializedName(value = "birthDate")
    private String BirthDate;

    @SerializedName(value = "birthDateStr")
    private String BirthDateStr;

    @SerializedName(value = "gender")
    private String Gender;

    /**
     * Stored as Integer, while getId returns int.
     */
    @SerializedName(value = "id")
    private Integer Id;

    @SerializedName(value = "imageName")
    private String ImageName;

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
     * Unboxes Id, so this throws NullPointerException while Id is null.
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
}
