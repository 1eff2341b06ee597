// Stand-in for the ad SDK's ad request, built from its builder.
package ads;

import builders.AdEventCallback;

public final class AdEventListener {

    public final AdEventCallback builder;

    public AdEventListener(AdEventCallback builder) {
        this.builder = builder;
    }
}
