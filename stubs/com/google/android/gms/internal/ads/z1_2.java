// Stand-in for the sheet library's insets hook: the sheet behaviour it serves (i) and whether the
// bottom gesture insets are to be taken into account (h).
package com.google.android.gms.internal.ads;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class z1_2 {
    public BottomSheetBehavior i;
    public boolean h;
}
