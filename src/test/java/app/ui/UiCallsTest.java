/*
 * Exercises small UI helpers on their own under Robolectric: a StaticLayout builder that truncates
 * to one line, a text measurer that caches its width until marked dirty, a runnable that raises
 * the soft keyboard, an attach-state listener that requests insets once, and an insets listener
 * that pads a bottom sheet and can drop a pending entry from a listener registry. Each test builds
 * its own views on the application context or a set-up Activity and checks the visible result.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.ads.z1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reviewservice.ListenerRegistry;
import sheet.SheetPadding;
import tasks.ReviewTaskSource;

@RunWith(RobolectricTestRunner.class)
public class UiCallsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void staticLayoutBuilderEllipsizesOneLine() throws Exception {
        String text = "a line far too long to fit in the width";
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        StaticLayoutBuilder builder = new StaticLayoutBuilder(text, paint, 20);
        builder.maxLines = 1;
        builder.ellipsize = TextUtils.TruncateAt.END;
        // At 20 px wide with text size 20 the sentence cannot fit on one line, so with one line
        // allowed and END ellipsizing the layout's text is expected to come back shorter than the
        // input.
        StaticLayout layout = builder.build();
        assertEquals(1, layout.getLineCount());
        assertTrue(layout.getText().length() < text.length());
    }

    @Test
    public void textMeasurerCachesWidthUntilDirty() {
        TextMeasurer measurer = new TextMeasurer(null);
        float width = measurer.measure("wide text");
        assertEquals(measurer.paint.measureText("wide text"), width, 0f);
        // The second call, for a shorter string, still returns the first width because the cached
        // value is reused while dirty is false; setting dirty forces a fresh, smaller measurement.
        assertEquals(width, measurer.measure("x"), 0f);
        measurer.dirty = true;
        assertTrue(measurer.measure("x") < width);
    }

    @Test
    public void showKeyboardRunnableShowsKeyboard() {
        new ShowKeyboardRunnable(new EditText(app)).run();
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void attachStateListenerRequestsInsetsOnFirstAttachOnly() {
        // The root is made an Activity's content view so that adding the view really attaches it
        // to a window and fires the attach listener.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        int[] requests = {0};
        View view = new View(activity) {
            @Override
            public void requestApplyInsets() {
                requests[0]++;
            }
        };
        view.addOnAttachStateChangeListener(new AttachStateListener());
        root.addView(view);
        root.removeView(view);
        root.addView(view);
        // Two attaches (add, remove, add again) yield a single requestApplyInsets call, so the
        // listener acts on the first attach alone.
        assertEquals(1, requests[0]);
    }

    @Test
    public void insetsListenerPadsAndMarginsSheet() {
        FrameLayout parent = new FrameLayout(app);
        View sheet = new View(app);
        parent.addView(sheet, new FrameLayout.LayoutParams(100, 100));
        sheet.setPadding(1, 2, 3, 4);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.o = behavior.p = behavior.u = true;
        behavior.peekHeight = 50;
        z1_2 hook = new z1_2();
        hook.i = behavior;
        hook.h = true;
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(24, 30, 10, 40))
                .setInsets(WindowInsetsCompat.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 60))
                .build();
        // The listener hands back the same insets object, and the expected numbers combine those
        // insets with the extra padding: left 24 + 16 = 40, bottom 40 + 5 = 45, top margin equal
        // to the 30 top inset, right keeping the view's own 3, and shown peek height 50 + 60
        // gesture inset = 110.
        assertSame(insets, new InsetsListener(hook, new SheetPadding(16, 0, 8, 5)).onApplyWindowInsets(sheet, insets));
        assertEquals(40, sheet.getPaddingLeft());
        assertEquals(3, sheet.getPaddingRight());
        assertEquals(45, sheet.getPaddingBottom());
        assertEquals(30, ((FrameLayout.LayoutParams) sheet.getLayoutParams()).topMargin);
        assertEquals(30, behavior.w);
        assertEquals(110, behavior.shownPeekHeight);
    }

    @Test
    public void insetsListenerUnregisterRemovesEntry() {
        ListenerRegistry registry = ListenerRegistry.get();
        ReviewTaskSource entry = new ReviewTaskSource();
        registry.pendingSources.add(entry);
        // unregister is given the entry's task and must find and remove the matching entry from
        // the registry's pending list.
        new InsetsListener(registry, entry).unregister(entry.task);
        assertFalse(registry.pendingSources.contains(entry));
    }
}
