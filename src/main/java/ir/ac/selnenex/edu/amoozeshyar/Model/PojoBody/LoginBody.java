package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import m6.b_2;

/**
 * Request body holding only the phone number.
 */
public class LoginBody {
    /**
     * The number is kept as a String, so leading zeros and a plus sign survive.
     */
    @b_2("PhoneNumber")
    private String PhoneNumber;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
