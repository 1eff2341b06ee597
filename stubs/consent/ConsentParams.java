// Stand-in for the consent SDK's request parameters.
package consent;

public final class ConsentParams {

    public boolean underAgeTag;
    public Object debugSettings;
    public String appId;
}
