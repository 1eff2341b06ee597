/*
 * Shows the category screen by inflating its layout and does nothing else; it keeps no state and
 * sets no listeners.
 */
package com.midelio.diamond.ziper.lockscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Midelio_CategoryActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.midelio_activity_category);
    }

  
}
