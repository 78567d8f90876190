package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for uploading a user image. The picture content is carried as a String.
 */
public class UploadUserImageBody {
    @SerializedName("Caption")
    private String Caption;

    /**
     * The SerializedName key is spelled "FileExtention" while the field is FileExtension. Keep the key
     * exactly as written, because only the key string is tied to this field.
     */
    @SerializedName("FileExtention")
    private String FileExtension;

    /**
     * Both flags default to false when they are not set.
     */
    @SerializedName("IsFinish")
    private boolean IsFinish;

    @SerializedName("IsProfile")
    private boolean IsProfile;

    @SerializedName("Picture")
    private String Picture;

    public String getCaption() {
        return Caption;
    }

    public String getFileExtension() {
        return FileExtension;
    }

    public String getPicture() {
        return Picture;
    }

    public boolean isFinish() {
        return IsFinish;
    }

    public boolean isProfile() {
        return IsProfile;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }

    public void setFileExtension(String fileExtension) {
        FileExtension = fileExtension;
    }

    public void setFinish(boolean finish) {
        IsFinish = finish;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public void setProfile(boolean profile) {
        IsProfile = profile;
    }
}
