// Stand-in for the ad SDK's client behind the settings manager: no ad network or adapters here, so
// initializing completes at once and reports to the init listener.
package mobileads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.wl;

public final class AdsClient {

    public InitializationCallback initListener;
    public wl adapterCreator;
    public RequestConfigurationParcel requestConfiguration;

    public void setInitListener(InitializationCallback listener) throws RemoteException {
        initListener = listener;
    }

    public void setAdapterCreator(wl creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
        requestConfiguration = configuration;
    }

    public void initialize() {
        if (initListener != null) {
            initListener.onInitializationComplete();
        }
    }
}
