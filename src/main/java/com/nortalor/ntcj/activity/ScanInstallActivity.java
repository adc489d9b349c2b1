package com.nortalor.ntcj.activity;

public class ScanInstallActivity extends PlainPageActivity {
}
