/*
 * Displays the activity_third layout and adds no behavior beyond standard activity creation.
 */
package com.welsalor.onlinspeedtest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ThirdActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
    }
}
