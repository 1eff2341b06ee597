package engine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.midelio.diamond.ziper.lockscreen.midelio_zipperview.GameAdapters.Drawer;

import game.GameState;

import java.util.ArrayList;

import score.ScoreSource;

/**
 * The lock scene's frame loop on the main thread (the thread the touches arrive on, so the scene
 * is never changed by two threads): while running, each frame advances the active tweens, updates
 * GameState.root and draws it on the drawer's surface when the surface gives a canvas, then posts
 * the next frame.
 */
public final class SceneRunner implements Runnable {

    public static final long FRAME_MS = 16;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running = false;

    @Override
    public void run() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        for (ScoreSource source : new ArrayList<>(ScoreSource.active)) {
            if (source.advance(now)) {
                ScoreSource.active.remove(source);
            }
        }
        if (GameState.root != null) {
            GameState.root.update();
            Drawer drawer = GameState.drawer;
            if (drawer != null && drawer.running && !drawer.stopped) {
                Canvas canvas = drawer.surfaceHolder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    GameState.root.draw(canvas);
                    drawer.surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
        handler.postDelayed(this, FRAME_MS);
    }
}
