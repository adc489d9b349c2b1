package com.nortalor.ntcj.activity;

public class CardManageActivity extends PlainPageActivity {
}
