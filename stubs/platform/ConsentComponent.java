// Stand-in for the consent SDK's entry point: hands out the consent information of the application.
package platform;

import android.content.Context;

import java.util.function.Supplier;

public final class ConsentComponent {

    public final Supplier<ConsentInfo> consentProvider;

    private ConsentComponent(Context appContext) {
        ConsentInfo info = new ConsentInfo(appContext);
        consentProvider = () -> info;
    }

    public static ConsentComponent get(Context context) {
        return new ConsentComponent(context.getApplicationContext());
    }
}
