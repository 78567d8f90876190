package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import m6.b_2;

/**
 * Boolean-like values such as IsForceUpdate and RulesConfirmation are kept as strings, so callers
 * compare text rather than test a flag.
 */
public class SubmitCode {
    @b_2(value = "androidVersion")
    private String AndroidVersion;

    @b_2(value = "birthDate")
    private String BirthDate;

    @b_2(value = "birthDateStr")
    private String BirthDateStr;

    @b_2(value = "gender")
    private String Gender;

    /**
     * Stored as Integer, while getId returns int.
     */
    @b_2(value = "id")
    private Integer Id;

    @b_2(value = "imageName")
    private String ImageName;

    @b_2(value = "isForceUpdate")
    private String IsForceUpdate;

    @b_2(value = "name")
    private String Name;

    @b_2(value = "phoneNumber")
    private String PhoneNumber;

    @b_2(value = "rulesConfirmation")
    private String RulesConfirmation;

    @b_2(value = "token")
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
