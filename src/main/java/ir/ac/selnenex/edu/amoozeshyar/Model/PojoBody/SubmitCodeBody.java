package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import m6.b_2;

/**
 * Request body that submits a code along with the phone number and student number.
 */
public class SubmitCodeBody {
    /**
     * The code and both numbers are Strings, so leading zeros are kept. Each stays null until set.
     */
    @b_2("Code")
    private String Code;

    @b_2("PhoneNumber")
    private String PhoneNumber;

    @b_2("StudentNumber")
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
