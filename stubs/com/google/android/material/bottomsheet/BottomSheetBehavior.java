// Stand-in for the bottom sheet behaviour (the real Material class has no such fields, so Material is
// not used): the inset flags and values the insets listener reads and writes, and the peek height
// they feed.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior extends CoordinatorLayout.Behavior<View> {
    // Flags: pad bottom (o), left (p), right (q) from the system insets; take the left (s),
    // right (t) and top (u) margins from them.
    public boolean o, p, q, s, t, u;
    // Top inset (w), bottom system inset (v), bottom gesture inset (m).
    public int w, v, m;
    // The peek height asked for, and the one shown once the bottom insets are added.
    public int peekHeight, shownPeekHeight;

    // Recomputes the shown peek height: the peek stays visible above the larger bottom inset.
    public void I() {
        shownPeekHeight = peekHeight + Math.max(v, m);
    }
}
