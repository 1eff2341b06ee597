// Stand-in for the ad SDK's request configuration as sent to its client.
package mobileads;

public final class RequestConfigurationParcel {

    public final int childDirectedTag;
    public final int underAgeTag;

    public RequestConfigurationParcel(RequestConfiguration configuration) {
        this.childDirectedTag = configuration.childDirectedTag;
        this.underAgeTag = configuration.underAgeTag;
    }
}
