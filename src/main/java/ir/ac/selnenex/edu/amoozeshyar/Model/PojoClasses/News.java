/*
 * Holds one news item as read from JSON by Gson, which matches each field to the key in its
 * @SerializedName annotation and fills the field directly rather than through the setters. Dates
 * and times are kept as the strings the JSON sends, with no parsing into date types. The accessors
 * are plain field reads and writes. The id, count and flag fields are boxed while their getters
 * and setters use primitives, so values are unboxed on every read and boxed on every write.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class News {

    @SerializedName(value = "cover")
    private String Cover;

    /**
     * Primitive int, unlike the other numeric fields, so it reads 0 rather than null when the JSON
     * has no coverType key; a 0 here cannot be told apart from a real value of 0.
     */
    @SerializedName(value = "coverType")
    private int CoverType;

    @SerializedName(value = "coverTypeText")
    private String CoverTypeText;

    @SerializedName(value = "createDate")
    private String CreateDate;

    @SerializedName(value = "createTime")
    private String CreateTime;

    /**
     * Boxed like IsLiked, IsSeen, LikesCount and TotalViews, so it stays null when its key is
     * absent. The primitive getters for these fields then throw NullPointerException on unboxing,
     * so those keys must be present before getId, getLikesCount, getTotalViews, isLiked or isSeen
     * is called.
     */
    @SerializedName(value = "id")
    private Integer Id;

    @SerializedName(value = "isLiked")
    private Boolean IsLiked;

    @SerializedName(value = "isSeen")
    private Boolean IsSeen;

    @SerializedName(value = "likesCount")
    private Integer LikesCount;

    @SerializedName(value = "publishedDate")
    private String PublishedDate;

    @SerializedName(value = "publishedTime")
    private String PublishedTime;

    /**
     * The JSON key is spelled summery, and the field and accessors follow that spelling; changing
     * the annotation value would stop this field being filled.
     */
    @SerializedName(value = "summery")
    private String Summery;

    @SerializedName(value = "text")
    private String Text;

    @SerializedName(value = "title")
    private String Title;

    @SerializedName(value = "totalViews")
    private Integer TotalViews;

    public String getCover() {
        return Cover;
    }

    public int getCoverType() {
        return CoverType;
    }

    public String getCoverTypeText() {
        return CoverTypeText;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getId() {
        return Id;
    }

    public int getLikesCount() {
        return LikesCount;
    }

    public String getPublishedDate() {
        return PublishedDate;
    }

    public String getPublishedTime() {
        return PublishedTime;
    }

    public String getSummery() {
        return Summery;
    }

    public String getText() {
        return Text;
    }

    public String getTitle() {
        return Title;
    }

    public int getTotalViews() {
        return TotalViews;
    }

    public boolean isLiked() {
        return IsLiked;
    }

    public boolean isSeen() {
        return IsSeen;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public void setCoverType(int coverType) {
        CoverType = coverType;
    }

    public void setCoverTypeText(String coverTypeText) {
        CoverTypeText = coverTypeText;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLiked(boolean liked) {
        IsLiked = liked;
    }

    public void setLikesCount(int likesCount) {
        LikesCount = likesCount;
    }

    public void setPublishedDate(String publishedDate) {
        PublishedDate = publishedDate;
    }

    public void setPublishedTime(String publishedTime) {
        PublishedTime = publishedTime;
    }

    public void setSeen(boolean seen) {
        IsSeen = seen;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTotalViews(int totalViews) {
        TotalViews = totalViews;
    }
}
