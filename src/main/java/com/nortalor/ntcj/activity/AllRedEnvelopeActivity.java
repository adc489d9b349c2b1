package com.nortalor.ntcj.activity;

public class AllRedEnvelopeActivity extends PlainPageActivity {
}
