/*
 * The same two Object fields are read as different types, depending on which method runs.
 * onApplyWindowInsets reads them as a z1_2 and a SheetPadding snapshot, and rebuilds the target
 * view's padding and margins from the system-bar insets. unregister reads them as a
 * ListenerRegistry and a ReviewTaskSource, and drops that source from the registry's pending list.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.ads.z1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import reviewservice.ListenerRegistry;

import sheet.SheetPadding;

import tasks.InsetsCallback;
import tasks.InsetsEvent;
import tasks.ReviewTaskSource;

public final class InsetsListener implements OnApplyWindowInsetsListener, InsetsCallback {
    public Object sheet;
    public Object paddingSnapshot;


    public InsetsListener(){}

    public InsetsListener(Object sheet, Object paddingSnapshot) {
        this.sheet = sheet;
        this.paddingSnapshot = paddingSnapshot;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View target, WindowInsetsCompat insets) {
        z1_2 behavior = (z1_2) sheet;
        SheetPadding padding = (SheetPadding) paddingSnapshot;
        int paddingLeft = padding.start;
        int paddingRight = padding.end;
        int paddingBottom = padding.bottom;

        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets gestureInsets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) behavior.i;
        sheetBehavior.w = systemInsets.top;
        boolean isRtl = ViewLayoutUtils.isLayoutRtl(target);
        int bottom = target.getPaddingBottom();
        int left = target.getPaddingLeft();
        int right = target.getPaddingRight();
        // When o is set, the bottom padding becomes the system-window bottom inset plus the saved
        // bottom padding, and the bare inset is also stored in v.
        if (sheetBehavior.o) {
            bottom = insets.getSystemWindowInsetBottom();
            sheetBehavior.v = bottom;
            bottom += paddingBottom;
        }

        // Saved paddings are kept by start and end, so under RTL the end padding goes on the left
        // and the start padding on the right before that side's system-bar inset is added; in LTR,
        // start 16 with a left inset of 24 gives 40.
        if(sheetBehavior.p){
            left = isRtl ? paddingRight+systemInsets.left : paddingLeft+systemInsets.left;
        }

        if(sheetBehavior.q){
            right = !isRtl? paddingRight+systemInsets.right : paddingLeft+systemInsets.right;
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        boolean marginsChanged = false;
        if(sheetBehavior.s && layoutParams.leftMargin != systemInsets.left){
            layoutParams.leftMargin = systemInsets.left;
            marginsChanged = true;
        }

        if(sheetBehavior.t && layoutParams.rightMargin!= systemInsets.right){
            layoutParams.rightMargin = systemInsets.right;
            marginsChanged = true;
        }

        // Layout params are reapplied at most once: directly on a top-margin change, otherwise
        // only if a side margin changed.
        if(sheetBehavior.u && layoutParams.topMargin != systemInsets.top){
            layoutParams.topMargin = systemInsets.top;
            target.setLayoutParams(layoutParams);
        } else if(marginsChanged){
            target.setLayoutParams(layoutParams);
        }

        // The top padding is kept, and a side whose flag is off keeps the view's current padding.
        target.setPadding(left, target.getPaddingTop(), right, bottom);
        if(behavior.h){
            sheetBehavior.m = gestureInsets.bottom;
        }

        if(sheetBehavior.o || behavior.h){
            sheetBehavior.I();
        }


        return insets;
    }

    @Override
    public final void unregister(InsetsEvent event) {
        ListenerRegistry registry = (ListenerRegistry)this.sheet;
        ReviewTaskSource entry = (ReviewTaskSource)this.paddingSnapshot;
        // The removal happens under registry.lock; the event argument is not read.
        synchronized(registry.lock) {
            registry.pendingSources.remove(entry);
        }
    }
}
