package com.nortalor.ntcj.activity;

public class AboutUsActivity extends PlainPageActivity {
}
