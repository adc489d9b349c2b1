package com.nortalor.ntcj.activity;

public class SuggestionListActivity extends PlainPageActivity {
}
