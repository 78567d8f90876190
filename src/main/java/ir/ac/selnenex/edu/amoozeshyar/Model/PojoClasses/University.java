/*
 * Holds one university branch's contact details as read from JSON by Gson: its code and name plus
 * email, fax, postal code, postal address, telephone and website. All fields are strings with no
 * defaults, so a missing key leaves null. Implementing Serializable lets the object be written
 * with Java serialization, which works here because every field is a String.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class University implements Serializable {
    @SerializedName("branchCode")
    private String branchCode;

    @SerializedName("branchName")
    private String branchName;

    @SerializedName("email")
    private String email;

    @SerializedName("faxNo")
    private String faxNo;

    /**
     * Postal code, fax and telephone are held as strings, so no arithmetic applies to them and any
     * formatting in the JSON string value is kept.
     */
    @SerializedName("postCode")
    private String postCode;

    @SerializedName("postalAddress")
    private String postalAddress;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("website")
    private String website;

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getEmail() {
        return email;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWebsite() {
        return website;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
