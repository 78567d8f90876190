/*
 * Holds one system notification as read from JSON by Gson: its id, message text, creation date and
 * time strings, and delivered and seen flags.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class SystemNotification {

    /**
     * Id, IsDeliver and IsSeen are boxed and stay null when their keys are missing. The primitive
     * getters then throw NullPointerException on unboxing, so getId, isDeliver and isSeen need
     * those keys present.
     */
    @SerializedName(value = "id")
    private Integer Id;

    @SerializedName(value = "isDeliver")
    private Boolean IsDeliver;

    @SerializedName(value = "isSeen")
    private Boolean IsSeen;

    @SerializedName(value = "message")
    private String Message;

    @SerializedName(value = "createDate")
    private String createDate;

    @SerializedName(value = "createTime")
    private String createTime;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return Id;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isDeliver() {
        return IsDeliver;
    }

    public boolean isSeen() {
        return IsSeen;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliver(boolean deliver) {
        IsDeliver = deliver;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setSeen(boolean seen) {
        IsSeen = seen;
    }
}
