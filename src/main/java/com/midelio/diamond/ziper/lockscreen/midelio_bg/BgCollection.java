/*
 * Activity that lets the user page through the background wallpapers one full-screen image at a
 * time and confirm one with an OK button. The pager's adapter builds each page on demand from the
 * backgrounds array, and the OK listener gets the pager so it can act on the page currently shown.
 */
package com.midelio.diamond.ziper.lockscreen.midelio_bg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midelio.diamond.ziper.lockscreen.R;

import app.lockscreen.ui.ThemeDialogClickListener;

/**
 * Background picker: pages through the backgrounds; OK saves the shown one with its blurred pair
 * (ThemeDialogClickListener action 2).
 */
public class BgCollection extends AppCompatActivity {

    // Same length: blurCounts[i] is the blurred copy of backgrounds[i], shown behind the PIN pad.
    public final int[] backgrounds = {R.drawable.goldwallpaper1, R.drawable.goldwallpaper2, R.drawable.goldwallpaper3};
    public final int[] blurCounts = {R.drawable.blur_goldwallpaper1, R.drawable.blur_goldwallpaper2, R.drawable.blur_goldwallpaper3};

    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.midelio_bg_collection);
        viewPager = findViewById(R.id.bgPager);
        // The page count follows backgrounds, so a wallpaper added there needs its blurred copy at
        // the same index in blurCounts.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return backgrounds.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(BgCollection.this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(backgrounds[position]);
                // The page must be added to the container here; returning it alone would leave the
                // pager empty.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView above once the pager drops a page that is out of range.
                container.removeView((View) object);
            }
        });
        // Action 2 gets the pager rather than an index, so it reads the page in view at the moment
        // OK is tapped.
        findViewById(R.id.bgOk).setOnClickListener(new ThemeDialogClickListener(this, viewPager, 2));
    }
}
