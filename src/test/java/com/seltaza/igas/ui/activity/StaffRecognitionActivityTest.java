/*
 * Checks the staff badge scanner. The page loads a company logo URL on its own. The scan helper
 * plays the scanner by returning a QR text in qr_scan_result. The page then either shows the
 * employee found from the ownership and systemCode parameters, or shows an error toast.
 */
package com.seltaza.igas.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.activity.CaptureActivity;
import com.nortalor.ntcj.AppTestCase;
import com.seltaza.igas.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StaffRecognitionActivityTest extends AppTestCase {

    @Test
    public void scannedBadgeShowsTheEmployee() throws Exception {
        StaffRecognitionActivity page = Robolectric.setupActivity(StaffRecognitionActivity.class);
        // The logo URL sits in a private field and is filled after setup, so it is read by
        // reflection once it is no longer null.
        Field logo = StaffRecognitionActivity.class.getDeclaredField("companyIconUrl");
        logo.setAccessible(true);
        waitUntil(() -> logo.get(page) != null);
        assertEquals(server.url() + "upload/company-logo.png", logo.get(page));

        // ownership A1 with systemCode S9 is an employee the test server knows, and finding it
        // swaps the QR area for the staff info.
        Intent scan = scan(page, "https://x.example/p?ownership=A1&systemCode=S9");
        waitUntil(() -> page.staffInfoRl.getVisibility() == View.VISIBLE);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(View.GONE, page.qrcodeRl.getVisibility());
        assertEquals("NT0009", page.noTv.getText().toString());
        assertEquals("王建国", page.nameTv.getText().toString());
        assertEquals("男", page.genderTv.getText().toString());
        assertEquals("客户服务部", page.partTv.getText().toString());
    }

    @Test
    public void badOrUnknownBadgeShowsAnError() throws Exception {
        StaffRecognitionActivity page = Robolectric.setupActivity(StaffRecognitionActivity.class);
        // A%1 is a malformed percent escape, and an empty systemCode is refused too. Both errors
        // appear right away, without waiting for the server.
        scan(page, "https://x.example/p?ownership=A%1&systemCode=S9");
        assertEquals(page.getString(R.string.tip_qrcode_error), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        scan(page, "https://x.example/p?ownership=A1&systemCode=");
        assertEquals(page.getString(R.string.tip_qrcode_error), ShadowToast.getTextOfLatestToast());

        // B7 passes parsing but the server finds no such employee, so a toast appears and the
        // staff info stays hidden.
        scan(page, "https://x.example/p?ownership=B7&systemCode=S9");
        waitUntil(() -> "未查询到该员工信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未查询到该员工信息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.staffInfoRl.getVisibility());
    }

    /** Taps scan and has the scanner return the text, as Android delivers a result. */
    private static Intent scan(StaffRecognitionActivity page, String qr) {
        click(page, R.id.recognise_btn);
        Intent scan = shadowOf(page).getNextStartedActivity();
        // Answers the scanner intent that the tap started, as if the scan succeeded.
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", qr));
        return scan;
    }
}
