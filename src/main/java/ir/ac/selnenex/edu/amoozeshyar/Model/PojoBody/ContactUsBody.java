package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import m6.b_2;

/**
 * Request body for a contact message. Each field is tagged with the key string passed to b_2.
 */
public class ContactUsBody {
    /**
     * The key is case-sensitive and differs from Java naming style, so keep it as written.
     */
    @b_2("ContactUsType")
    public int ContactUsType;

    @b_2("Description")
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
