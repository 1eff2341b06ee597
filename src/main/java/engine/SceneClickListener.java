package engine;

import android.view.View;

/**
 * Click listener of the scene's drawer. The zipper opens only by dragging (SceneTouchListener
 * takes every touch), so a click has nothing to do.
 */
public final class SceneClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
