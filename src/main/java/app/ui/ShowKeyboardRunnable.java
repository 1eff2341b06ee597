/*
 * Shows the soft keyboard for an EditText. When forced is set, it first asks a
 * WindowInsetsControllerCompat to show the IME and stops if a controller is found. Otherwise, or
 * when no controller is found, it asks InputMethodManager for an implicit showSoftInput.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import content.ServiceNameCache;

public final class ShowKeyboardRunnable implements Runnable {

    public final View view;
    public final boolean forced;

    public ShowKeyboardRunnable(EditText view) {
        this.view = view;
        this.forced = false;
    }

    @Override
    public final void run() {
        if (forced) {
            WindowInsetsControllerCompat controller;
            label40:
            {
                // Below API 30, the controller is built from the hosting Activity's window, found
                // by unwrapping ContextWrapper base contexts until an Activity appears. A context
                // that is not a wrapper, or an Activity without a window, yields no controller.
                if (Build.VERSION.SDK_INT < 30) {
                    Context context = view.getContext();

                    while (true) {
                        if (!(context instanceof ContextWrapper)) {
                            controller = null;
                            break label40;
                        }

                        if (context instanceof Activity) {
                            Window window = ((Activity) context).getWindow();

                            if (window != null) {
                                controller = new WindowInsetsControllerCompat(window, view);
                            } else {
                                controller = null;
                            }
                            break label40;
                        }

                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }

                // From API 30 on, the controller comes from ViewCompat.
                controller = ViewCompat.getWindowInsetsController(view);
            }

            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.ime());
                return;
            }
        }

        Context context = view.getContext();
        int sdk = Build.VERSION.SDK_INT;
        Object service;
        // From API 23 on, the service is looked up by class; below that, it is fetched by the name
        // ServiceNameCache.names holds for InputMethodManager.class.
        if (sdk >= 23) {
            service = ContextCompat.getSystemService(context, InputMethodManager.class);
        } else {
            String serviceName;
            if (sdk >= 23) {
                serviceName = ContextCompat.getSystemServiceName(context, InputMethodManager.class);
            } else {
                serviceName = (String) ServiceNameCache.names.get(InputMethodManager.class);
            }
            service = serviceName != null ? context.getSystemService(serviceName) : null;
        }

        ((InputMethodManager) service).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
