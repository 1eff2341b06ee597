package easing;

/**
 * Easing curves. ease(type, t, start, end, duration) gives start at t = 0 and end at t = duration;
 * t is held inside 0..duration.
 */
public final class Easing {

    public static double ease(int type, double t, double start, double end, double duration) {
        double p = duration <= 0 ? 1.0 : Math.max(0.0, Math.min(1.0, t / duration));
        switch (type) {
            case 25:
                // Quadratic ease-out: fast at first, slowing down into the end value.
                p = 1.0 - (1.0 - p) * (1.0 - p);
                break;
            default:
                // Linear.
                break;
        }
        return start + (end - start) * p;
    }
}
