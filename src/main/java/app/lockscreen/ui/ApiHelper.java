/*
 * Static wrappers that each set one platform option: short-edge display cutout layout on window
 * params, a required network or foreground importance on a job, or a semantic action on a
 * notification action. Each field or setter used here exists only on newer API levels, so callers
 * must check Build.VERSION before calling.
 */
package app.lockscreen.ui;

import android.app.Notification;
import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.view.WindowManager;

public abstract class ApiHelper {

    public static void enableDisplayCutoutLayout(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void applyImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void applySemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }
}
