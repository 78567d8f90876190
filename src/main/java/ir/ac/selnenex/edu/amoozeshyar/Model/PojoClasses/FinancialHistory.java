/*
 * Holds one financial history entry: creation date and time, tracking number, object type with its
 * id, type with its id, price and description.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class FinancialHistory {
    @SerializedName("createDate")
    private String CreateDate = "نامشخص";

    @SerializedName("createTime")
    private String CreateTime = "نامشخص";

    /**
     * IssueTracking is a BigDecimal, so a long tracking number is kept digit for digit instead of
     * being rounded as a double would be. Its default is zero.
     */
    @SerializedName("issueTracking")
    private BigDecimal IssueTracking = BigDecimal.ZERO;

    @SerializedName("objectType")
    private String ObjectType = "نامشخص";

    /**
     * ObjectTypeId, TypeId and Price are ints, so they take whole numbers only. A fractional or
     * out-of-range JSON value makes Gson fail.
     */
    @SerializedName("objectTypeId")
    private int ObjectTypeId = 0;

    @SerializedName("typeId")
    private int TypeId = 0;

    @SerializedName("type")
    private String Type = "نامشخص";

    @SerializedName("price")
    private int Price = 0;

    @SerializedName("description")
    private String Description = "نامشخص";

    /**
     * Assigns all nine fields from its arguments, replacing every initializer above, so an object
     * built here holds exactly what was passed, null included. Argument order matters:
     * objectTypeId comes before typeId and both are ints, so swapping them still compiles.
     */
    public FinancialHistory(String createDate, String createTime, BigDecimal issueTracking, String objectType, int objectTypeId, int typeId, String type, int price, String description) {
        CreateDate = createDate;
        CreateTime = createTime;
        IssueTracking = issueTracking;
        ObjectType = objectType;
        ObjectTypeId = objectTypeId;
        TypeId = typeId;
        Type = type;
        Price = price;
        Description = description;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDescription() {
        return Description;
    }

    public BigDecimal getIssueTracking() {
        return IssueTracking;
    }

    public String getObjectType() {
        return ObjectType;
    }

    public int getObjectTypeId() {
        return ObjectTypeId;
    }

    public int getPrice() {
        return Price;
    }

    public String getType() {
        return Type;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setIssueTracking(BigDecimal issueTracking) {
        IssueTracking = issueTracking;
    }

    public void setObjectType(String objectType) {
        ObjectType = objectType;
    }

    public void setObjectTypeId(int objectTypeId) {
        ObjectTypeId = objectTypeId;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
