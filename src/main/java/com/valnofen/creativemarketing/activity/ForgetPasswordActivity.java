/*
 * Shows the forgotten-password layout under a title and does nothing more; the class is marked
 * deprecated.
 */
package com.valnofen.creativemarketing.activity;

import android.os.Bundle;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;

@Deprecated
public class ForgetPasswordActivity extends NetActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        addTitleName("忘记密码");
    }
}
