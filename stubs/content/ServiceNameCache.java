// Stand-in for the support library's table of system service names by class (used below API 23).
package content;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public final class ServiceNameCache {
    public static final HashMap names = new HashMap();

    static {
        names.put(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
    }
}
