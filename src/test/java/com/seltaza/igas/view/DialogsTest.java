/*
 * Robolectric tests for two dialogs hosted on an AboutUsActivity: the meter-reading tip's window
 * width and close button, and the nickname dialog's length cap, trimming, confirm callback and
 * cancel. Each test builds a fresh activity, shows the dialog and calls idle() after each show or
 * click before checking state. It then gets the shown Dialog through
 * ShadowDialog.getLatestDialog().
 */
package com.seltaza.igas.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.nortalor.ntcj.AppTestCase;
import com.nortalor.ntcj.activity.AboutUsActivity;
import com.seltaza.igas.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DialogsTest extends AppTestCase {

    @Test
    public void meterReadingTipTakesNineTenthsOfTheScreenAndItsButtonClosesIt() {
        AboutUsActivity page = Robolectric.setupActivity(AboutUsActivity.class);
        MeterReadingTipDialog tip = new MeterReadingTipDialog(page);
        tip.show();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int screen = page.getResources().getDisplayMetrics().widthPixels;
        // The cast truncates: on a 480-pixel-wide screen the expected width is (int) 432.0 = 432,
        // and on 1080 pixels it is 972.
        assertEquals((int) (screen * 0.9), dialog.getWindow().getAttributes().width);

        dialog.findViewById(R.id.meter_reading_tip_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nicknameDialogCutsTheNickAndHandsOnTheTrimmedName() {
        AboutUsActivity page = Robolectric.setupActivity(AboutUsActivity.class);
        final List<String> confirmed = new ArrayList<>();
        // confirmed::add collects, in order, every name the dialog hands on.
        NicknameDialog nickname = new NicknameDialog(page, confirmed::add);
        nickname.show();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.d_username_et);

        // Twelve characters go in; only the first ten should remain, with the caret after the
        // tenth (index 10).
        nickname.setNick("一二三四五六七八九十壹贰");
        assertEquals("一二三四五六七八九十", input.getText().toString());
        assertEquals(10, input.getSelectionStart());

        // Typed straight into the field rather than through setNick, so the confirm button alone
        // must strip the spaces around 小明.
        input.setText("  小明 ");
        dialog.findViewById(R.id.sure_btn).performClick();
        idle();
        assertEquals(List.of("小明"), confirmed);
        assertFalse(dialog.isShowing());

        // The same dialog instance is shown again.
        nickname.show();
        idle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel hands nothing on, so the single name from the earlier confirm is still the only
        // one.
        assertEquals(1, confirmed.size());
    }
}
