// Stand-in for the ad SDK's client configuration, which holds its flag store.
package mobileads;

public final class ClientConfig {

    public static final ClientConfig INSTANCE = new ClientConfig();

    public final FlagStore flags = new FlagStore();
}
