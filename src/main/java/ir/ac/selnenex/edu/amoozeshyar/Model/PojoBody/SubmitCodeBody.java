/*
 * Sends a code together with a phone number and a student number, as three string keys.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class SubmitCodeBody {
    /**
     * Each string is sent exactly as given. With Gson's default settings, any string left null is
     * omitted from the JSON rather than sent as null.
     */
    @SerializedName("Code")
    private String Code;

    @SerializedName("PhoneNumber")
    private String PhoneNumber;

    @SerializedName("StudentNumber")
    private String StudentNumber;

    public String getCode() {
        return Code;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getStudentNumber() {
        return StudentNumber;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setStudentNumber(String studentNumber) {
        StudentNumber = studentNumber;
    }
}
