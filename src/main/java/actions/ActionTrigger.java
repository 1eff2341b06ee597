package actions;

/**
 * An update action of a SceneNode: type 0 opens the zipper from the hook's position, type 1
 * refreshes the clock labels.
 */
public final class ActionTrigger {

    public final int type;

    public ActionTrigger(int type) {
        this.type = type;
    }
}
