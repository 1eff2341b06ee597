package actions;

/**
 * A touch action of a SceneNode, run by hitTest: type 0 grabs the hook (starts the drag).
 */
public final class TouchAction {

    public final int type;

    public TouchAction(int type) {
        this.type = type;
    }
}
