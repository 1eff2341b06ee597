package actions;

/**
 * An entry of a node's (or the drawer's) hover list. It carries no data and nothing acts on it:
 * the drag is handled by the touch and tick actions.
 */
public final class HoverAction {
}
