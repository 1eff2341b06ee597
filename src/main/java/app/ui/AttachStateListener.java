package app.ui;

import android.view.View;

import viewcompat.ViewAttachHelper;
import viewcompat.ViewCompatStore;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removes itself first, so insets are requested only on the first attach.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap viewMap = ViewCompatStore.viewMap;
        ViewAttachHelper.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
