// Stand-in for the ad SDK's client-side switches (off: initialization runs on the calling thread).
package com.google.android.gms.internal.ads;

public final class dg {

    public static final dg a = new dg(Boolean.FALSE);
    public static final dg b = new dg(Boolean.FALSE);

    public final Object value;

    public dg(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
