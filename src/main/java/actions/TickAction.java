package actions;

/**
 * A move action of a SceneNode, run by tick: type 0 makes the node follow the finger down.
 */
public final class TickAction {

    public final int type;

    public TickAction(int type) {
        this.type = type;
    }
}
