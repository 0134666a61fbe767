/*
 * Deprecated screen that only sets the registration layout and title; no presenter or input
 * handling is attached.
 */
package com.valnofen.creativemarketing.activity;

import android.os.Bundle;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;

@Deprecated
public class RegisterActivity extends NetActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        addTitleName("手机注册");
    }
}
