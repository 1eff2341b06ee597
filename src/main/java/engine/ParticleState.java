package engine;

import java.util.ArrayList;

/**
 * One phase of a tween: pendingItems are the nodes waiting for the phase to begin, activeItems the
 * nodes it moves now; stopped ends it. Every phase is kept in instances until the lock screen
 * empties them on dismiss.
 */
public final class ParticleState {

    public static final ArrayList<ParticleState> instances = new ArrayList<>();
    public final ArrayList<Object> activeItems = new ArrayList<>();
    public final ArrayList<Object> pendingItems = new ArrayList<>();
    public boolean stopped = false;

    public ParticleState() {
        instances.add(this);
    }
}
