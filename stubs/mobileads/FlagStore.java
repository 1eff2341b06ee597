// Stand-in for the ad SDK's flag store: no flag server here, so each flag reads its default value.
package mobileads;

import com.google.android.gms.internal.ads.ef;

public final class FlagStore {

    public Object a(ef flag) {
        return flag.defaultValue;
    }
}
