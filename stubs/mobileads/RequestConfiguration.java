// Stand-in for the ad SDK's request configuration: -1 marks an unset tag.
package mobileads;

public final class RequestConfiguration {

    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
