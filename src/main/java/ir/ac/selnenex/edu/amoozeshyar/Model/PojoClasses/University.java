package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import m6.b_2;

/**
 * Holds branch contact details. Every field is a String, null until set.
 */
public class University {
    @b_2("branchCode")
    private String branchCode;

    @b_2("branchName")
    private String branchName;

    @b_2("email")
    private String email;

    @b_2("faxNo")
    private String faxNo;

    /**
     * Kept as a String, so any leading zeros are preserved.
     */
    @b_2("postCode")
    private String postCode;

    @b_2("postalAddress")
    private String postalAddress;

    /**
     * Telephone and faxNo are strings, so separators and leading zeros survive.
     */
    @b_2("telephone")
    private String telephone;

    @b_2("website")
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
