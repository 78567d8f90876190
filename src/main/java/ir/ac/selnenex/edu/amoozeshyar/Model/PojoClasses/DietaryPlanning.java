package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import m6.b_2;

/**
 * One meal planning entry, with the flags that decide reserve, delete and use-today actions.
 */
public class DietaryPlanning {
    @b_2("canDelete")
    private boolean CanDelete;

    @b_2("canReserve")
    private boolean CanReserve;

    @b_2("canUseToday")
    private boolean CanUseToday;

    @b_2("distributionDate")
    private String DistributionDate;

    @b_2("distributionDateDayName")
    private String DistributionDateDayName;

    @b_2("finishReserveDate")
    private String FinishReserveDate;

    @b_2("foodDescription")
    private String FoodDescription;

    /**
     * The image address is typed as Object, so callers must check its type before using it as
     * text.
     */
    @b_2("foodImageAddress")
    private Object FoodImageAddress;

    @b_2("foodName")
    private String FoodName;

    @b_2("foodTurn")
    private int FoodTurn;

    @b_2("id")
    private int Id;

    @b_2("isUsedJeton")
    private boolean IsUsedJeton;

    /**
     * OTPCode and ReservedId are Integer rather than int, so they can be null. Unboxing either one
     * when it is null throws NullPointerException.
     */
    @b_2("oTPCode")
    private Integer OTPCode;

    @b_2("reserveStatusText")
    private String ReserveStatusText;

    @b_2("reservedId")
    private Integer ReservedId;

    /**
     * The sell price is a primitive int and defaults to 0.
     */
    @b_2("sellPrice")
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
     * This overload boxes the int into the Integer field. The Integer overload below also accepts
     * null.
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
