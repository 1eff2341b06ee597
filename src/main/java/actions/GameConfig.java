package actions;

import app.scene.BitmapSprite;

import score.ScoreSource;

/**
 * Drag state of the zipper hook.
 */
public final class GameConfig {

    public static BitmapSprite hookSprite;
    // Horizontal shift of the hook off the centre line, in pixels.
    public static double hookOffset = 0;
    // Distance in pixels over which the clock labels slide out once the hook reaches them (they
    // fade over the first half of it).
    public static double animationRange = 700;
    // Set while the finger that touched the hook is down.
    public static boolean dragEnabled = false;
    // The hook's top before its latest move.
    public static double dragTop;
    // The tween taking the hook back up after a release, if one was started.
    public static ScoreSource pendingSource;
}
