// Stand-in for the consent SDK's form error: i is the code, j the message.
package com.google.android.gms.internal.ads;

public final class ko0 {

    public final int i;
    public final Object j;

    public ko0(int code, String message) {
        this.i = code;
        this.j = message;
    }
}
