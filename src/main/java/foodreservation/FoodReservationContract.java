package foodreservation;

/**
 * The loads the food reservation screen asks of its presenter.
 */
public interface FoodReservationContract {
    void loadData();

    void loadReservedFoods();

    /**
     * Both ids are sent as the request body.
     */
    void loadPlanBySelf(int selfId, int universityId);

    void loadBalance();
}
