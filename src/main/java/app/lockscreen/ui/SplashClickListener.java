package app.lockscreen.ui;

import android.view.View;

import com.midelio.diamond.ziper.lockscreen.Midelio_SplashActivity;

/**
 * A click listener whose int says what it does; case 4 is the splash's next button.
 */
public final class SplashClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public SplashClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 4: // the splash's next button takes the timer's step at once
                ((Midelio_SplashActivity) target).splashRunnable.run();
                break;
        }
    }
}
