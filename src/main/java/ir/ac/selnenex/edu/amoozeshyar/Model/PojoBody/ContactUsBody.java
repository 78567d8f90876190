package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a contact message. Each field is tagged with the key string passed to SerializedName.
 */
public class ContactUsBody {
    /**
     * The key is case-sensitive and differs from Java naming style, so keep it as written.
     */
    @SerializedName("ContactUsType")
    public int ContactUsType;

    @SerializedName("Description")
    public String Description;

    public int getContactUsType() {
        return ContactUsType;
    }

    public String getDescription() {
        return Description;
    }

    public void setContactUsType(int contactUsType) {
        ContactUsType = contactUsType;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
