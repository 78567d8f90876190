/*
 * Describes one planned meal: distribution date and day name, reservation deadline, food name,
 * description and image, turn and price, plus the reservation state. That state covers the
 * permission flags, the used-jeton flag, an OTP code and a reservation id. Gson fills each field
 * from the key in its annotation. The class implements Serializable, so Java serialization
 * succeeds only if every stored value is serializable, including whatever lands in
 * FoodImageAddress.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DietaryPlanning implements Serializable {
    /**
     * The three can-flags and IsUsedJeton are primitive booleans, so a missing key reads as false.
     */
    @SerializedName("canDelete")
    private boolean CanDelete;

    @SerializedName("canReserve")
    private boolean CanReserve;

    @SerializedName("canUseToday")
    private boolean CanUseToday;

    @SerializedName("distributionDate")
    private String DistributionDate;

    @SerializedName("distributionDateDayName")
    private String DistributionDateDayName;

    @SerializedName("finishReserveDate")
    private String FinishReserveDate;

    @SerializedName("foodDescription")
    private String FoodDescription;

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: a string, a double, a map or a
     * list. Callers must check the runtime type before using it.
     */
    @SerializedName("foodImageAddress")
    private Object FoodImageAddress;

    @SerializedName("foodName")
    private String FoodName;

    @SerializedName("foodTurn")
    private int FoodTurn;

    @SerializedName("id")
    private int Id;

    @SerializedName("isUsedJeton")
    private boolean IsUsedJeton;

    /**
     * OTPCode and ReservedId are boxed Integers, so an absent or null key stays null. Unboxing one
     * into an int, as in int id = getReservedId(), then throws NullPointerException.
     */
    @SerializedName("oTPCode")
    private Integer OTPCode;

    @SerializedName("reserveStatusText")
    private String ReserveStatusText;

    @SerializedName("reservedId")
    private Integer ReservedId;

    /**
     * SellPrice is a plain int, so a fractional JSON number here makes Gson fail instead of
     * rounding.
     */
    @SerializedName("sellPrice")
    private int SellPrice;

    public String getDistributionDate() {
        return DistributionDate;
    }

    public String getDistributionDateDayName() {
        return DistributionDateDayName;
    }

    public String getFinishReserveDate() {
        return FinishReserveDate;
    }

    public String getFoodDescription() {
        return FoodDescription;
    }

    public Object getFoodImageAddress() {
        return FoodImageAddress;
    }

    public String getFoodName() {
        return FoodName;
    }

    public int getFoodTurn() {
        return FoodTurn;
    }

    public int getId() {
        return Id;
    }

    public Integer getOTPCode() {
        return OTPCode;
    }

    public String getReserveStatusText() {
        return ReserveStatusText;
    }

    public Integer getReservedId() {
        return ReservedId;
    }

    public int getSellPrice() {
        return SellPrice;
    }

    public boolean isCanDelete() {
        return CanDelete;
    }

    public boolean isCanReserve() {
        return CanReserve;
    }

    public boolean isCanUseToday() {
        return CanUseToday;
    }

    public boolean isUsedJeton() {
        return IsUsedJeton;
    }

    public void setCanDelete(boolean canDelete) {
        CanDelete = canDelete;
    }

    public void setCanReserve(boolean canReserve) {
        CanReserve = canReserve;
    }

    public void setCanUseToday(boolean canUseToday) {
        CanUseToday = canUseToday;
    }

    public void setDistributionDate(String distributionDate) {
        DistributionDate = distributionDate;
    }

    public void setDistributionDateDayName(String distributionDateDayName) {
        DistributionDateDayName = distributionDateDayName;
    }

    public void setFinishReserveDate(String finishReserveDate) {
        FinishReserveDate = finishReserveDate;
    }

    public void setFoodDescription(String foodDescription) {
        FoodDescription = foodDescription;
    }

    public void setFoodImageAddress(Object foodImageAddress) {
        FoodImageAddress = foodImageAddress;
    }

    public void setFoodName(String foodName) {
        FoodName = foodName;
    }

    public void setFoodTurn(int foodTurn) {
        FoodTurn = foodTurn;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setOTPCode(Integer otpCode) {
        OTPCode = otpCode;
    }

    public void setReserveStatusText(String reserveStatusText) {
        ReserveStatusText = reserveStatusText;
    }

    /**
     * Overload choice: setReservedId(5) binds here by exact int match, while setReservedId(null)
     * or an Integer argument binds to the next method. Both store into the same Integer field.
     */
    public void setReservedId(int reservedId) {
        ReservedId = reservedId;
    }

    public void setReservedId(Integer reservedId) {
        ReservedId = reservedId;
    }

    public void setSellPrice(int sellPrice) {
        SellPrice = sellPrice;
    }

    public void setUsedJeton(boolean usedJeton) {
        IsUsedJeton = usedJeton;
    }
}
