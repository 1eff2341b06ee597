// Stand-in for the ad SDK's banner view: no ad network here, so no ad is shown and it stays empty.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    public AdSize adSize;
    public String adUnitId;
    public AdEventListener request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // The request is kept; with no ad network it never brings an ad, so the view has no child.
    public void loadAd(AdEventListener request) {
        this.request = request;
    }
}
