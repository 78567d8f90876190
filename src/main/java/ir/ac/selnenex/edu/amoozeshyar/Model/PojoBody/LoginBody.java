/*
 * Carries only a phone number under the key PhoneNumber. A null number is dropped from Gson's
 * default output.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class LoginBody {
    @SerializedName("PhoneNumber")
    private String PhoneNumber;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
