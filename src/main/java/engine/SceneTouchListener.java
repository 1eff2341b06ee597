package engine;

import android.view.MotionEvent;
import android.view.View;

import actions.GameConfig;

import assets.Dimens;

import com.midelio.diamond.ziper.lockscreen.Midelio_ZipperLockService;
import com.midelio.diamond.ziper.lockscreen.midelio_utils.ConstantData;

import game.GameState;

import score.ScoreSource;

/**
 * The drag on the lock scene: a press on the hook grabs it, moves pull it down with the finger
 * (the scene's update opens the zipper behind it), and the release decides: with the hook's top
 * below OPEN_FRACTION of the screen height the zipper counts as open, so the PIN keypad shows
 * (when onCreate wired it, i.e. a PIN is set) or the lock is dismissed; otherwise a ScoreSource
 * takes the hook back up to the top.
 */
public final class SceneTouchListener implements View.OnTouchListener {

    public static final double OPEN_FRACTION = 0.5;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                GameState.scene.hitTest(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                GameConfig.hookSprite.tick(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return true;
    }

    private void endDrag() {
        if (!GameConfig.dragEnabled) {
            return;
        }
        GameConfig.dragEnabled = false;
        Midelio_ZipperLockService lock = (Midelio_ZipperLockService) ConstantData.context;
        if (GameConfig.hookSprite.getTop() > Dimens.screenHeight * OPEN_FRACTION) {
            if (lock.numberLayout != null) {
                lock.numberLayout.setBackgroundResource(lock.blurImage);
                lock.numberLayout.setVisibility(View.VISIBLE);
            } else {
                lock.dismissOverlay();
            }
        } else {
            GameConfig.pendingSource = new ScoreSource(GameConfig.hookSprite, 0);
            ScoreSource.active.add(GameConfig.pendingSource);
        }
    }
}
