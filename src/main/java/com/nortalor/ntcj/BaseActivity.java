/*
 * Base activity for the app's screens. On creation it registers a receiver for two finish
 * broadcasts, sets up page tracking for the analytics agent, and pushes itself onto StackManager.
 * onDestroy undoes the registration and pops it. finishAll and finishOthers send those broadcasts,
 * so every live instance closes, or every instance except those of the sender's class. The class
 * also wraps dialog, toast and progress helpers, forwards permission results to one stored
 * callback, and hides the soft keyboard when a touch lands outside the focused EditText.
 */
package com.nortalor.ntcj;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nortalor.ntcj.utils.StackManager;
import com.nortalor.ntcj.utils.view.DialogUtil;
import com.nortalor.ntcj.view.dialog.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {
    public static final String RESPONSE_CODE = "responseCode";
    public static final String SUCCESS = "100000";
    public static final String ERROR = "error";
    public static final String MESSAGE = "message";
    public static final String RESULT = "result";
    public static final String COMMM_ERR = "系统繁忙，请稍后再试";
    /**
     * Static, assigned from App.getInstance() by the first onCreate and then shared by all
     * instances.
     */
    protected static App myApplication;
    /**
     * Only one progress dialog is held; showProgressDialog cancels the previous one before
     * replacing it.
     */
    private CustomProgressDialog customPprogressDialog;  // 菊花
    private DialogUtil dialogUtil;
    private Activity mContext;
    /**
     * ------------基类本地全局变量-----------
     **/
    private String mPageName;
    /**
     * Created per instance in onCreate and unregistered in onDestroy, so a destroyed activity
     * stops receiving finish broadcasts.
     */
    private BroadcastReceiver finishBroadcastReceiver;
    private static final String FINISH_ALL_ACTION = "com.bhtz.action.finshall";
    private static final String FINISH_OTHERS_ACTION = "com.bhtz.action.finshothers";
    /**
     * Extra key carrying the sender's fully qualified class name with FINISH_OTHERS_ACTION.
     */
    private static final String CLASS = "CLASS";
    /**
     * Only the latest callback is kept; a second requestPermissions before the first result
     * arrives replaces it.
     */
    private PermissionsCallback permissionsCallback;

    /**
     * Looked up in setContentView; it is null when the layout has no topMenuMainTv, which setTitle
     * tolerates.
     */
    private TextView top_menu_main_tv;

    public static final int FROM_PAYCONFIRM_TO_HOME = 1002;

    public static final int FROM_PAYCONFIRM_TO_CHOOSEPAY = 1003;

    public static final String COUPON_ID = "couponId";

    public static final String PAY_BATCH_NUM = "payBatchNum";
    public static final String TRANSACTION_BATCH_NUM = "transactionBatchNum";


    public static final String FROM = "FROM";

    public static final String FROM_PAY_HISTORY = "2";
    public static final String FROM_PAY_CONFIRM = "3";

    public static final String BIZ_TYPE = "biztype";

    public static final String TYPE = "TYPE";

    public static final String TYPE_PHONE = "1";

    public static final String TYPE_WATER = "2";

    public static final String TYPE_ELECTRICITY = "3";

    public static final String HOME_FRAGEMENT = "homeFragement";


    /**
     * 判断是否点在EditText区域外
     *
     * @param v 测试的控件
     * @param event 触摸事件
     * @return 点击在输入框区域外时返回true
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {

        // A null view, or one that is not an EditText, returns false, so the keyboard is only
        // hidden while an EditText has focus.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // 控件离上边距离
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // 控件离左边边距的距离
            int left = leftTop[0];
            int right = left + v.getWidth();
            // Bounds are strict: with left 100 and width 200, right is 300, so a touch at x=300
            // counts as outside and returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 子类onCreate前，初始化全局变量
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (myApplication == null) {
            myApplication = App.getInstance();
        }
        mContext = this;

        //获取默认标题
        mPageName = this.getTitle().toString();

        // getClass gives the concrete subclass, so FINISH_OTHERS_ACTION is compared per subclass,
        // not against BaseActivity.
        final String thisClassName = getClass().getName();

        // 收到广播时关闭全部页面，或关闭除发送者以外的页面
        finishBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (FINISH_ALL_ACTION.equals(intent.getAction())) {

                    // Subclasses override dispatchFinshAll to return false and stay open.
                    if (dispatchFinshAll()) {
                        finish();
                    }

                } else if (FINISH_OTHERS_ACTION.equals(intent.getAction())) {

                    String classname = intent.getStringExtra(CLASS);

                    // Instances of the sender's class stay, including the sender itself. If the
                    // extra is missing, classname is null, the comparison fails and the activity
                    // finishes.
                    if (!thisClassName.equals(classname)) {

                        finish();

                    }

                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FINISH_ALL_ACTION);
        intentFilter.addAction(FINISH_OTHERS_ACTION);

        registerReceiver(finishBroadcastReceiver, intentFilter);

        // Automatic activity duration tracking is off, so pages are reported by hand in onResume
        // and onPause.
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(false);

        // Pushed here and popped in onDestroy; the two calls must stay paired.
        StackManager.getStackManager().pushActivity(this);

        dialogUtil = new DialogUtil();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishBroadcastReceiver);
        StackManager.getStackManager().popTopActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only layouts set by resource id pass through here to bind the title view.
        top_menu_main_tv = findViewById(R.id.topMenuMainTv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same mPageName.
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(mContext);
    }

    public void showCommonErrToast() {
        showToast(COMMM_ERR);
    }

    protected void showCommonErrDialog() {
        showAlertSingleDialog(COMMM_ERR, false);
    }

    @Override
    public void finish() {
        super.finish();
        Log.e(toString(), "finish");
    }

    /**
     * Overloads the inherited setTitle for String arguments and changes only the custom title
     * view, doing nothing if it is absent.
     */
    protected void setTitle(String title) {
        if (top_menu_main_tv != null) {
            top_menu_main_tv.setText(title);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(mContext);
    }

    protected void showDoubleAlertDialog(String msg, String btnleft, String btnrignt, final DialogInterface.OnClickListener onClickListener1
            , final DialogInterface.OnClickListener onClickListener2) {
        dialogUtil.showDoubleAlertDialog(this, msg, btnleft, btnrignt, onClickListener1, onClickListener2);
    }

    protected void showAlertSingleDialog(String msg, final boolean isfinish) {
        // One-button dialog with an empty title; isfinish decides whether confirming also closes
        // this activity.
        dialogUtil.showAlertSingleDialog(this, "", msg, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isfinish) {
                    mContext.finish();
                }
            }
        });
    }

    protected void showAlertSingleDialog(String msg, DialogInterface.OnClickListener onClickListener1) {
        dialogUtil.showAlertSingleDialog(this, "", msg, "确认", onClickListener1);

    }


    // 显示ProgressDialog
    protected void showProgressDialog(String msg) {
        // Cancelling first stops repeated calls from stacking dialogs on screen.
        if (customPprogressDialog != null) {
            customPprogressDialog.cancel();
        }
        customPprogressDialog =
                CustomProgressDialog.createDialog(this, new CustomProgressDialog(this, R.style.CustomProgressDialog)
                );
        customPprogressDialog.setMessage(msg, customPprogressDialog);
        customPprogressDialog.show();
    }

    // 让customPprogressDialog消失
    public void dismissProgerssDialog() {
        // Does nothing if no dialog was ever shown; the reference is kept, so later calls dismiss
        // that same dialog again.
        if (customPprogressDialog != null) {
            customPprogressDialog.dismiss();
        }
    }


    public void showToast(String showString) {
        // The local DialogUtil shadows the field, so this works even before onCreate has set it.
        DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.showToast(this, showString);

    }


    /**
     * 引导界面弹出提示
     */
    protected void showGuideToast(String showString) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_slide_hint_toast, findViewById(R.id.toastLL));
        TextView title = layout.findViewById(R.id.toastMsg);
        title.setText(showString);
        // Custom centered short toast built from the inflated hint layout, using the application
        // context.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public void hideSoftInput(final IBinder token) {
        // A null token is ignored rather than passed to the input manager.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Every registered BaseActivity receives this, the sender included; each finishes unless its
     * dispatchFinshAll returns false.
     */
    protected void finishAll() {
        Intent intent = new Intent(FINISH_ALL_ACTION);
        sendBroadcast(intent);
    }

    protected void finishOthers() {
        Intent intent = new Intent(FINISH_OTHERS_ACTION);
        // The sender's class name lets instances of this class survive while all others finish.
        intent.putExtra(CLASS, getClass().getName());
        sendBroadcast(intent);

    }

    /**
     * Hook for the finish-all broadcast; the default true lets it close this activity.
     */
    protected boolean dispatchFinshAll() {
        return true;
    }

    public interface PermissionsCallback {
        void onRequestPermissionsResult(int... grantResults);
    }

    public void requestPermissions(String[] permissions, PermissionsCallback permissionsCallback) {
        this.permissionsCallback = permissionsCallback;
        // The request code is fixed at 123, and the result handler below does not check it, so any
        // permission result reaches the stored callback.
        ActivityCompat.requestPermissions(this, permissions, 123);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (permissionsCallback != null) {
            // grantResults is passed as the varargs array, in the same order as the requested
            // permissions.
            permissionsCallback.onRequestPermissionsResult(grantResults);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event still goes to super afterwards, so the
        // touched view receives it normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // v is non-null here, because isShouldHideInput returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // Same logic as hideSoftInput, kept private for dispatchTouchEvent; a null token is
        // skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
