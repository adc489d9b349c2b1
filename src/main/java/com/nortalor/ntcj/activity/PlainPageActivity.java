package com.nortalor.ntcj.activity;

import android.os.Bundle;

import com.nortalor.ntcj.BaseActivity;
import com.nortalor.ntcj.R;

/**
 * A page that only shows its name (its manifest label) in the title bar.
 */
public class PlainPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        setTitle(getTitle().toString());
    }
}
