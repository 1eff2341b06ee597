// Stand-in for the store's in-app review manager: the store service is reachable only when the store
// app's package is installed; otherwise there is no connection.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import platform.PlayLogger;
import reviewservice.ListenerRegistry;

public final class ReviewManager {

    public static final String STORE_PACKAGE = "com.android.vending";
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    public final String packageName;
    public final ListenerRegistry connection;

    public ReviewManager(Context context) {
        packageName = context.getPackageName();
        connection = isStoreInstalled(context) ? ListenerRegistry.get() : null;
    }

    private static boolean isStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
