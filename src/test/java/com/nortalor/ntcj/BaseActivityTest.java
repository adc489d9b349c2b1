/*
 * Tests the page behaviour shared by the app's activities, using AboutUsActivity and SetActivity:
 * the title text, closing pages through the page stack, alert and progress dialogs, the guide
 * toast, hiding the keyboard on an outside touch, and passing permission results to a callback.
 * Pages are built with Robolectric. Dialog buttons are pressed on the latest dialog Robolectric
 * recorded, so each check must act on the dialog it has just opened.
 */
package com.nortalor.ntcj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.nortalor.ntcj.activity.AboutUsActivity;
import com.nortalor.ntcj.activity.SetActivity;
import com.nortalor.ntcj.utils.StackManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BaseActivityTest extends AppTestCase {

    @Test
    public void plainPageShowsItsNameInTheTitleView() {
        // The title view is filled without any extra setup, so the page's own name must already be
        // there after setup.
        AboutUsActivity page = Robolectric.setupActivity(AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.topMenuMainTv)).getText().toString());
    }

    @Test
    public void finishAllClosesEveryPageAndFinishOthersKeepsTheSendersClass() {
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        // Called on the about page, so the set page must close and the about page must stay open.
        about.finishOthers();
        idle();
        assertTrue(set.isFinishing());
        assertFalse(about.isFinishing());

        // After finishOthers, only the about page is left open, and finishAll must close it as
        // well.
        about.finishAll();
        idle();
        assertTrue(about.isFinishing());
    }

    @Test
    public void stackHoldsEachOpenPageAndDropsItOnDestroy() {
        ActivityController<SetActivity> controller = Robolectric.buildActivity(SetActivity.class).setup();
        // Right after setup, the newest page is the one the stack reports as current.
        assertEquals(controller.get(), StackManager.getStackManager().currentActivity());
        controller.pause().stop().destroy();
        // Once the page is destroyed it must no longer be the current one.
        assertFalse(controller.get() == StackManager.getStackManager().currentActivity());
    }

    @Test
    public void singleAlertClosesThePageOnConfirmOnlyWhenAsked() {
        AboutUsActivity page = Robolectric.setupActivity(AboutUsActivity.class);
        // With false, confirming only dismisses the dialog and the page stays open.
        page.showAlertSingleDialog("提示", false);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(page.isFinishing());

        page.showAlertSingleDialog("提示", true);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(page.isFinishing());
    }

    @Test
    public void doubleAlertRunsTheListenerOfThePressedButton() {
        AboutUsActivity page = Robolectric.setupActivity(AboutUsActivity.class);
        final List<String> pressed = new ArrayList<>();
        // The first listener is bound to the negative button and the second to the positive one,
        // so pressing negative and then positive must record left and then right.
        page.showDoubleAlertDialog("退出？", "确认", "取消",
                (dialog, which) -> pressed.add("left"), (dialog, which) -> pressed.add("right"));
        clickButton(DialogInterface.BUTTON_NEGATIVE);
        page.showDoubleAlertDialog("退出？", "确认", "取消",
                (dialog, which) -> pressed.add("left"), (dialog, which) -> pressed.add("right"));
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("left", "right"), pressed);
    }

    /**
     * Presses a button on the dialog shown most recently, then runs what the click posted to the
     * main thread.
     */
    private static void clickButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        idle();
    }

    @Test
    public void oneProgressDialogAtATimeWithTheLatestMessage() {
        AboutUsActivity page = Robolectric.setupActivity(AboutUsActivity.class);
        page.showProgressDialog("加载中");
        Dialog first = ShadowDialog.getLatestDialog();
        // A second call must hide the first dialog, not stack a new one on top of it, and show the
        // newer message.
        page.showProgressDialog("提交中");
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertEquals("提交中", ((TextView) second.findViewById(R.id.loadingMsgTv)).getText().toString());

        page.dismissProgerssDialog();
        assertFalse(second.isShowing());
    }

    @Test
    public void guideToastShowsItsText() {
        AboutUsActivity page = Robolectric.setupActivity(AboutUsActivity.class);
        page.showGuideToast("向左滑动");
        TextView msg = ShadowToast.getLatestToast().getView().findViewById(R.id.toastMsg);
        assertEquals("向左滑动", msg.getText().toString());
    }

    @Test
    public void touchOutsideTheFocusedEditTextHidesTheKeyboard() {
        AboutUsActivity page = Robolectric.setupActivity(AboutUsActivity.class);
        // The input is added beside the title view and measures 400 by 100 pixels, so the touch
        // points below can be placed inside or outside it.
        EditText input = new EditText(page);
        ((ViewGroup) page.findViewById(R.id.topMenuMainTv).getParent()).addView(input, 400, 100);
        idle();
        input.requestFocus();
        shadowOf(page).setCurrentFocus(input); // the host does not track the window's focus
        InputMethodManager imm = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard has to be visible first, or the final check could not tell that a touch hid
        // it.
        imm.showSoftInput(input, 0);

        int[] at = new int[2];
        input.getLocationInWindow(at);
        // This point is 200 right and 50 down from the input's corner, inside its 400 by 100 box,
        // so the keyboard must stay up.
        page.dispatchTouchEvent(down(at[0] + 200, at[1] + 50));
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // This point is 300 down, below the input's 100 pixel height, so the touch is outside and
        // the keyboard must close.
        page.dispatchTouchEvent(down(at[0] + 200, at[1] + 300));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /**
     * Builds a touch-down event at window coordinates, timed now.
     */
    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void permissionResultReachesTheCallback() {
        AboutUsActivity page = Robolectric.setupActivity(AboutUsActivity.class);
        final int[][] received = new int[1][];
        String[] permissions = {Manifest.permission.CAMERA};
        // The requested permission must reach the system request unchanged.
        page.requestPermissions(permissions, grantResults -> received[0] = grantResults);
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);

        // The result is delivered straight to the page with request code 123, and the grant array
        // must reach the callback given to requestPermissions.
        page.onRequestPermissionsResult(123, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PackageManager.PERMISSION_GRANTED, received[0][0]);
    }
}
