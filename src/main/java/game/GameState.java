package game;

import app.scene.BitmapSprite;
import app.scene.SceneNode;
import app.scene.TextSprite;

import com.midelio.diamond.ziper.lockscreen.midelio_zipperview.GameAdapters.Drawer;

import engine.SceneRunner;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The lock scene shared by the lock screen, its nodes and its listeners: root holds scene, scene
 * holds the zipper panels, the time bar and the hook.
 */
public final class GameState {

    public static boolean sceneActive;
    public static boolean sceneFinished;
    public static SceneNode root;
    public static SceneNode scene;
    public static TextSprite counterSprite;
    public static Drawer drawer;
    public static SceneRunner runner;
    // Gap between the zipper teeth and the centre line, in pixels.
    public static double offset;
    public static ArrayList<SceneNode> leftPanels;
    public static ArrayList<SceneNode> rightPanels;
    public static SceneNode timeBarNode;
    public static TextSprite timeLabel;
    public static TextSprite dateLabel;
    public static double timeBarWidth;
    public static BitmapSprite secondaryTime;
    public static Calendar calendar;

    /**
     * Starts the frame loop unless it already runs; the lock screen calls it twice per resume.
     */
    public static void startScene() {
        if (runner != null && !runner.running) {
            runner.running = true;
            runner.handler.removeCallbacks(runner);
            runner.handler.post(runner);
        }
    }
}
