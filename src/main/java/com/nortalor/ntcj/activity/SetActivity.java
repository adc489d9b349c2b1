package com.nortalor.ntcj.activity;

public class SetActivity extends PlainPageActivity {
}
