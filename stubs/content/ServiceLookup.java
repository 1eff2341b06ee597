// Stand-in for the support library's system service lookup, handed on to androidx ContextCompat.
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ServiceLookup {
    public static Object getSystemService(Context context, Class serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    public static String getSystemServiceName(Context context, Class serviceClass) {
        return ContextCompat.getSystemServiceName(context, serviceClass);
    }
}
