package androidx.activity;

/**
 * String joining for the lock screen clock: A("09", ":", "05") gives "09:05".
 */
public final class h_2 {

    public static String A(String a, String b, String c) {
        return a + b + c;
    }
}
