package score;

import android.os.SystemClock;

import app.scene.SceneNode;

import easing.Easing;

import engine.ParticleState;

import java.util.ArrayList;

/**
 * The tween that moves the hook back up after a drag that did not open the zipper: the node's y
 * goes from where it was released to toY over DURATION_MS (easing type 25). startState moves the
 * node while the tween runs; endState holds it until the end, then places it exactly on toY.
 * The SceneRunner advances every tween in active each frame.
 */
public final class ScoreSource {

    public static final long DURATION_MS = 300;
    public static final ArrayList<ScoreSource> active = new ArrayList<>();

    public final double fromY;
    public final double toY;
    public final long startTime;
    public ParticleState startState;
    public ParticleState endState;
    public boolean cancelled = false;

    public ScoreSource(SceneNode node, double toY) {
        this.fromY = node.y;
        this.toY = toY;
        this.startTime = SystemClock.uptimeMillis();
        startState = new ParticleState();
        startState.activeItems.add(node);
        endState = new ParticleState();
        endState.pendingItems.add(node);
    }

    /**
     * Moves the nodes to their place at time now (uptime millis); returns true once the tween is
     * over, because it finished or was cancelled.
     */
    public boolean advance(long now) {
        if (cancelled || endState.stopped) {
            return true;
        }
        double t = now - startTime;
        if (t < DURATION_MS) {
            for (Object node : startState.activeItems) {
                ((SceneNode) node).y = Easing.ease(25, t, fromY, toY, DURATION_MS);
            }
            return false;
        }
        startState.stopped = true;
        endState.activeItems.addAll(endState.pendingItems);
        endState.pendingItems.clear();
        for (Object node : endState.activeItems) {
            ((SceneNode) node).y = toY;
        }
        endState.stopped = true;
        return true;
    }
}
