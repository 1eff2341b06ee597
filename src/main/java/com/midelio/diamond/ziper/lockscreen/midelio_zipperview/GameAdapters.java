package com.midelio.diamond.ziper.lockscreen.midelio_zipperview;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

/**
 * Views of the lock scene.
 */
public final class GameAdapters {

    /**
     * The surface the SceneRunner draws the lock scene on. running is true while the surface
     * exists; stopped is set when the lock screen is dismissed.
     */
    public static class Drawer extends SurfaceView implements SurfaceHolder.Callback {

        public SurfaceHolder surfaceHolder;
        public ArrayList actions;
        public boolean running = false;
        public boolean stopped = false;

        public Drawer(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            running = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            running = false;
        }
    }
}
