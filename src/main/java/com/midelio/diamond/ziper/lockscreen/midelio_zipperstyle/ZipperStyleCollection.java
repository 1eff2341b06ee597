/*
 * Activity that lists either the zipper styles or the hook styles as tappable rows, each with its
 * icon and a numbered label. A tap stores the row's position, not its drawable, under the matching
 * preference key, clears the cached lock-scene assets and closes the screen.
 */
package com.midelio.diamond.ziper.lockscreen.midelio_zipperstyle;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midelio.diamond.ziper.lockscreen.R;

import assets.Dimens;

/**
 * Zipper or hook picker, chosen by the extra "CategoryType" ("ZipperStyle" or "HookStyle"). A tap
 * saves the index the lock screen reads ("zipper_style" / "hook_style" in "sharePreference2") and
 * releases Dimens so the next lock decodes the new choice.
 */
public class ZipperStyleCollection extends AppCompatActivity {

    /**
     * Only the position in this array is saved, so reordering or removing entries changes which
     * style a saved index means; there are 15 zippers and 16 hooks.
     */
    public static final int[] ZIPPERS = {R.drawable.zip_left_0, R.drawable.zip_left_1, R.drawable.zip_left_2,
            R.drawable.zip_left_3, R.drawable.zip_left_4, R.drawable.zip_left_5, R.drawable.zip_left_6,
            R.drawable.zip_left_7, R.drawable.zip_left_8, R.drawable.zip_left_9, R.drawable.zip_left_10,
            R.drawable.zip_left_11, R.drawable.zip_left_12, R.drawable.zip_left_13, R.drawable.zip_left_14};
    public static final int[] HOOKS = {R.drawable.hook_1, R.drawable.hook_2, R.drawable.hook_3, R.drawable.hook_4,
            R.drawable.hook_5, R.drawable.hook_6, R.drawable.hook_7, R.drawable.hook_8, R.drawable.hook_9,
            R.drawable.hook_10, R.drawable.hook_11, R.drawable.hook_12, R.drawable.hook_13, R.drawable.hook_14,
            R.drawable.hook_15, R.drawable.hook_16};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.midelio_zipper_style_collection);
        // A missing or different extra gives the zipper list.
        final boolean hooks = "HookStyle".equals(getIntent().getStringExtra("CategoryType"));
        final String key = hooks ? "hook_style" : "zipper_style";
        int[] choices = hooks ? HOOKS : ZIPPERS;
        ((TextView) findViewById(R.id.styleTitle)).setText(hooks ? "Hook style" : "Zipper style");
        LinearLayout list = findViewById(R.id.styleList);
        for (int i = 0; i < choices.length; i++) {
            // Final copy of i, captured by the row's click lambda.
            final int index = i;
            // The row layout's root must be a TextView; attachToRoot is false because the row is
            // added to the list itself further down.
            TextView choice = (TextView) getLayoutInflater().inflate(R.layout.midelio_style_choice, list, false);
            // Labels count from 1 while the saved index counts from 0, so tapping "Hook 3" saves
            // 2.
            choice.setText((hooks ? "Hook " : "Zipper ") + (i + 1));
            choice.setCompoundDrawablesWithIntrinsicBounds(choices[i], 0, 0, 0);
            choice.setOnClickListener(v -> {
                getSharedPreferences("sharePreference2", MODE_PRIVATE).edit().putInt(key, index).apply();
                // Drops the decoded bitmaps so the next lock scene decodes the new style instead
                // of reusing the old one.
                Dimens.release();
                finish();
            });
            list.addView(choice);
        }
    }
}
