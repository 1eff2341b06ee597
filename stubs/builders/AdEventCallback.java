// Stand-in for the ad SDK's ad request builder.
package builders;

public final class AdEventCallback {

    public final int kind;

    public AdEventCallback(int kind) {
        this.kind = kind;
    }
}
