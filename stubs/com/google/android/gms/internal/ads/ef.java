// Stand-in for the ad SDK's server flags: no flag server here, so a(Context) loads nothing and every
// flag keeps its default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ef {

    public static final ef w9 = new ef(Boolean.FALSE);

    public final Object defaultValue;

    public ef(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void a(Context context) {
    }
}
