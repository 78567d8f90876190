package helpers;

/**
 * The cookie text handed to the notification hub; each new API client clears it.
 */
public class CookieHelper {
    /**
     * Shared across the process; null until something sets it.
     */
    public static String Cookie;
}
