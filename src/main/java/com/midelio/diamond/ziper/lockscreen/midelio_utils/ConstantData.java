package com.midelio.diamond.ziper.lockscreen.midelio_utils;

import android.content.Context;
import android.graphics.Color;

/**
 * context is the lock screen activity while it is up (it sets it first in onCreate); textColor is
 * the colour of the clock and date labels.
 */
public final class ConstantData {

    public static Context context;
    public static int textColor = Color.WHITE;
}
