// Stand-in for the store library's review error table: message and reference name by error code.
package reviewcodes;

import java.util.HashMap;

public final class ReviewErrorCodes {

    public static final HashMap<Integer, String> MESSAGES = new HashMap<>();
    public static final HashMap<Integer, String> NAMES = new HashMap<>();

    static {
        MESSAGES.put(-1, "The Play Store app is either not installed or not the official version.");
        NAMES.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
