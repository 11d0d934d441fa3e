package com.welsalor.onlinspeedtest;

import android.os.Bundle;

import g.i_2;

/**
 * Only inflates activity_third; no fields, ads or extras are read.
 */
public class ThirdActivity extends i_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
    }
}
