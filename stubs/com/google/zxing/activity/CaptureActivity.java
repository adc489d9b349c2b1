package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the zxing module's QR scanner, which needs a camera (a device, not rebuilt here): a
 * plain page saying so. Leaving it gives the caller RESULT_CANCELED, as Android does; a scanner
 * returns RESULT_OK with the scanned text under "qr_scan_result".
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("此设备没有扫码相机");
        setContentView(text);
    }
}
