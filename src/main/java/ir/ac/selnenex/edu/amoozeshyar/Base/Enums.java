package ir.ac.selnenex.edu.amoozeshyar.Base;

/**
 * The app's enumerations and the numbers the preferences and the portal use for them.
 */
public class Enums {

    /**
     * The battery-optimisation prompt's state; NOTSHOWN is what DateUtils returns before any answer.
     */
    public enum GrantType {
        /**
         * These numbers are what the preferences store, so a constant must keep its number even if
         * the order changes.
         */
        NOTSHOWN(0),
        GRANTED(1),
        DENIED(2);

        private final int value;

        GrantType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The meal of a dietary plan, by the portal's food turn number.
     */
    public enum FoodTurn {
        UNKNOWN(0, ""),
        BREAKFAST(1, "صبحانه"),
        LUNCH(2, "ناهار"),
        DINNER(3, "شام");

        private final int value;
        private final String text;

        FoodTurn(int value, String text) {
            this.value = value;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /**
         * A number the app does not know gives UNKNOWN (an empty label), never null.
         */
        public static FoodTurn getFoodTurnName(int foodTurn) {
            // The first constant whose number matches wins, so numbers must stay distinct.
            for (FoodTurn turn : values()) {
                if (turn.value == foodTurn) {
                    return turn;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * The kind of message sent to Common/SubmitContactUs.
     */
    public enum ContactUsType {
        /**
         * The portal receives these numbers, not ordinal(), so they must match its values.
         */
        COMMENT(1),
        OPINION(2);

        private final int value;

        ContactUsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
