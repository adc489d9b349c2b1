/*
 * Shows the signed-in user's profile page: it fills in name, sex, signature, avatar and balance
 * from the user info cached in App, and sends taps on its rows to other screens. Data loads
 * through the BaseFragment hook onUserInfoGetSuccess and again on pull-to-refresh, and the values
 * it stores are later passed to UserInfoActivity. Logging out asks for confirmation, posts to the
 * server, clears saved login state and returns to LoginActivity. Sharing opens a platform picker,
 * and a pick there calls share with the chosen platform name. A GoldUtil flag is set on create and
 * on logout and cleared on resume.
 */
package com.nortalor.ntcj.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.nortalor.ntcj.App;
import com.nortalor.ntcj.AppConfig;
import com.nortalor.ntcj.BaseActivity;
import com.nortalor.ntcj.R;
import com.nortalor.ntcj.activity.AboutUsActivity;
import com.nortalor.ntcj.activity.AllRedEnvelopeActivity;
import com.nortalor.ntcj.activity.CardManageActivity;
import com.nortalor.ntcj.activity.ReservationServiceActivity;
import com.nortalor.ntcj.activity.ScanInstallActivity;
import com.nortalor.ntcj.activity.SetActivity;
import com.nortalor.ntcj.activity.SuggestionListActivity;
import com.nortalor.ntcj.activity.WebViewActivity;
import com.nortalor.ntcj.pojo.UserRelatedInfoPojo;
import com.nortalor.ntcj.utils.BigDecimalCal;
import com.nortalor.ntcj.utils.GoldUtil;
import com.nortalor.ntcj.utils.StackManager;
import com.nortalor.ntcj.utils.net.HttpUtil;
import com.nortalor.ntcj.utils.view.DialogUtil;
import com.nortalor.ntcj.view.popupwindow.SelectSharePlatWindow;
import com.nortalor.ntcj.view.pulltorefresh.PullToRefreshLayout;
import com.seltaza.igas.ui.activity.LoginActivity;
import com.seltaza.igas.ui.activity.UserInfoActivity;
import com.seltaza.igas.view.CircleHeaderImageView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * Root view, inflated once and reused across onCreateView calls; the refresh helpers also look
     * up the pull layout through it.
     */
    private View mineView;
    private DialogUtil dialogUtil;
    /**
     * Host activity, set in onAttach and used for toasts from async callbacks.
     */
    private BaseActivity mActivity;

    private LinearLayout userInfoLayout;
    private LinearLayout bankCardLayout;
    private LinearLayout redPacketLayout;
    private LinearLayout gasServiceLayout;
    private LinearLayout accountBalanceLayout;
    private LinearLayout moreLayout;

    // 用户数据
    private CircleHeaderImageView headerImg;
    private TextView userNameTxt;
    private TextView userSexTxt;
    private TextView userSignatureTxt;

    private TextView balanceTxt;

    // 分享平台选择窗口
    private SelectSharePlatWindow selectWindow;

    // 红色提示图标
    private ImageView iconRedIv;
    // 红色提示等标志位的工具类
    private GoldUtil goldUtils;

    /**
     * Last user info read by initData; null until that first runs.
     */
    private UserRelatedInfoPojo user;


    /**
     * Profile values cached by initData and passed as extras to UserInfoActivity; until initData
     * sets them, these defaults are sent, with sex "-1".
     */
    private String userHeadImgUrl = "";
    private String userName = "";
    private String userSex = "-1";
    private String userSignature = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogUtil = new DialogUtil();
        goldUtils = GoldUtil.getGoldUtils();
        // Set true on create; onResume clears it, and resetFlag sets it again on logout.
        goldUtils.setIsNeedRefreshRedForMine(true);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mineView == null) {
            mineView = inflater.inflate(R.layout.fragment_mine, null);
        }
        // A reused view may still be attached to its old container, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) mineView.getParent();
        if (parent != null) {
            parent.removeView(mineView);
        }
        // 余额区域隐藏
        accountBalanceLayout = mineView.findViewById(R.id.accountBalanceLayout);
        // The balance row is hidden, though initData still writes the sum into balanceTxt.
        accountBalanceLayout.setVisibility(View.GONE);


        userInfoLayout = mineView.findViewById(R.id.userInfoLayout);
        userInfoLayout.setOnClickListener(this);

        moreLayout = mineView.findViewById(R.id.moreLayout);
        moreLayout.setOnClickListener(this);

        bankCardLayout = mineView.findViewById(R.id.bankCardLayout);
        bankCardLayout.setOnClickListener(this);

        redPacketLayout = mineView.findViewById(R.id.redPacketLayout);
        redPacketLayout.setOnClickListener(this);

        gasServiceLayout = mineView.findViewById(R.id.gasServiceLayout);
        gasServiceLayout.setOnClickListener(this);

        /* 用户信息相关 */
        headerImg = mineView.findViewById(R.id.header);
        iconRedIv = mineView.findViewById(R.id.iconRedIv);

        userNameTxt = mineView.findViewById(R.id.userNameTxt);
        userSexTxt = mineView.findViewById(R.id.userSexTxt);
        userSignatureTxt = mineView.findViewById(R.id.userSignatureTxt);
        balanceTxt = mineView.findViewById(R.id.balanceTxt);

        mineView.findViewById(R.id.aboutUsLayout).setOnClickListener(this);
        mineView.findViewById(R.id.helpLayout).setOnClickListener(this);
        mineView.findViewById(R.id.logOut).setOnClickListener(this);
        mineView.findViewById(R.id.qr_code_install).setOnClickListener(this);
        mineView.findViewById(R.id.recomend2Friends).setOnClickListener(this);
        mineView.findViewById(R.id.feedbackLayout).setOnClickListener(this);
        // Registers this fragment as the pull layout's listener, so onRefresh and onLoadMore come
        // here.
        initPullRefrersh();
        return mineView;
    }

    @Override
    public void onResume() {
        super.onResume();

        /* 控制标志位 */
        if (goldUtils.isNeedRefreshRedForMine()) {
            goldUtils.setIsNeedRefreshRedForMine(false);
        }
    }

    /**
     * BaseFragment callback that fills the views from App's cached user info by calling initData.
     */
    @Override
    protected void onUserInfoGetSuccess() {
        // 初始化数据
        initData();
    }

    @Override
    protected void onDestroyFragment() {
    }

    private void initData() {

        // Reads the user from App rather than from the network, so pull-to-refresh shows only what
        // is already cached there.
        user = App.getInstance().getUserRelatedInfo();

        if (user != null) {
            // 填充数据
            userHeadImgUrl = user.getImg();

            // Picasso loads the avatar asynchronously and shows R.mipmap.pic while loading and if
            // loading fails; an empty or null URL sets the same image directly.
            if (!TextUtils.isEmpty(userHeadImgUrl)) {
                Picasso.with(getContext()).load(userHeadImgUrl).placeholder(R.mipmap.pic).error(R.mipmap.pic).into(headerImg);
            } else {
                headerImg.setImageResource(R.mipmap.pic);
            }

            userName = user.getUserName();
            if (TextUtils.isEmpty(userName)) {
                userNameTxt.setText("未设置姓名");
            } else {
                userNameTxt.setText(userName);
            }

            // Only "2" shows 女; any other value, including empty, null or the "-1" default, shows
            // 男.
            userSex = user.getSex();
            if (!TextUtils.isEmpty(userSex)) {
                switch (userSex) {
                    case "2":
                        userSexTxt.setText("女");
                        break;

                    default:
                        userSexTxt.setText("男");
                        break;
                }
            } else {
                userSexTxt.setText("男");
            }

            userSignature = user.getSignature();
            if (TextUtils.isEmpty(userSignature)) {
                userSignatureTxt.setText("无个性，不签名");
            } else {
                userSignatureTxt.setText(userSignature);
            }
            // The shown value is BigDecimalCal.add of balance and blocked balance with 0 as its
            // third argument, written only when balance is non-null.
            if (user.getBalance() != null) {
                balanceTxt.setText((BigDecimalCal.add(user.getBalance(), user.getBlockedBalance(), 0)).toString());
            }

        } else {
            // With no cached user, the views and cached fields keep their earlier values and only
            // a toast appears.
            dialogUtil.showToast(getActivity(), "用户信息获取失败！");
        }

    }

    public void initPullRefrersh() {
        ((PullToRefreshLayout) mineView.findViewById(R.id.refresh_view)).setOnRefreshListener(this);
    }

    private void share(String platName) {
        // 标题
        String title = "快来下载" + getString(R.string.appName) + "APP";

        // 内容
        String text = "下载" + getString(R.string.appName) + "APP上线了，以后您缴费就可以足不出户，方便便捷，欢迎下载使用.";

        // Title and text embed the app name from resources; the share carries the download link
        // from AppConfig and the image at the path App supplies, with share type 3.
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setShareType(3);
        shareParams.setUrl(AppConfig.SHARE_DOWNLOAD_URL);
        shareParams.setImagePath(App.getInstance().getImagePath());

        // The share runs asynchronously, and each outcome reports through a toast on the host
        // activity.
        JShareInterface.share(platName, shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                mActivity.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                mActivity.showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                mActivity.showToast("分享取消");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; each of the eleven views registered in onCreateView has a case
        // here, and any other id does nothing.
        switch (view.getId()) {
            case R.id.aboutUsLayout:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.feedbackLayout:
                startActivity(new Intent(getActivity(), SuggestionListActivity.class));
                break;
            case R.id.helpLayout:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The help page is opened with which_way 3, where the home grid uses 5, and its
                // address is AppConfig.SERVICEURL followed by html/help.html.
                String helpUrl = AppConfig.SERVICEURL + "html/help.html";
                intent.putExtra("link_url", helpUrl);
                intent.putExtra("which_way", 3);
                startActivity(intent);
                break;
            case R.id.logOut:
                // Confirm dismisses the dialog, signs off the analytics profile and starts logOut;
                // cancel only dismisses.
                showDoubleAlertDialog(getString(R.string.set_logout), "确认", "取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MobclickAgent.onProfileSignOff();
                        logOut();
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.userInfoLayout:
                Intent intentToUserInformation = new Intent(getActivity(), UserInfoActivity.class);
                // Sends the values cached by initData, so the field defaults go out if no data has
                // loaded yet.
                intentToUserInformation.putExtra("userHeadImgUrl", userHeadImgUrl);
                intentToUserInformation.putExtra("userName", userName);
                intentToUserInformation.putExtra("userSex", userSex);
                intentToUserInformation.putExtra("userSignature", userSignature);
                startActivity(intentToUserInformation);
                break;
            // A new picker window is built on each tap and shown at the bottom center of the
            // R.id.main view; its item clicks go to itemsOnClick.
            case R.id.recomend2Friends:
                // 实例化SelectSharePlatWindow
                selectWindow = new SelectSharePlatWindow(getActivity(), itemsOnClick);
                // 显示窗口
                selectWindow.showAtLocation(mineView.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.qr_code_install:
                startActivity(new Intent(getContext(), ScanInstallActivity.class));
                break;
            case R.id.bankCardLayout:
                startActivity(new Intent(getActivity(), CardManageActivity.class));
                break;
            case R.id.redPacketLayout:
                startActivity(new Intent(getActivity(), AllRedEnvelopeActivity.class));
                break;

            case R.id.gasServiceLayout:
                startActivity(new Intent(getActivity(), ReservationServiceActivity.class));
                break;
            case R.id.moreLayout:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
        }
    }

    private void logOut() {
        // Posts a fixed merchant code to the registration-id logout endpoint; local state is
        // cleared only after the server answers with AppConfig.SUCCESS.
        String url = "user/log-out-registrationId";
        Map<String, String> map = new HashMap<>();
        map.put("merchantCode", "NTCJ0001");

        HttpUtil.post(url, map, new HttpUtil.HttpJSONCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                // A missing responseCode becomes an empty string, which fails the success check
                // and shows the common error toast.
                String responseCode = response.get("responseCode") == null ? "" : response.get("responseCode").toString();
                if (AppConfig.SUCCESS.equals(responseCode)) {
                    // Marks the user as logged out in the private STATE preferences; putString
                    // with null removes accountNo, and commit writes synchronously before the next
                    // steps run.
                    SharedPreferences share = getActivity().getSharedPreferences("STATE", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = share.edit();
                    edit.putString("LoginState", "0");
                    edit.putInt("MeterState", 1);
                    edit.putString("accountNo", null);
                    edit.commit();

                    // The cached user object stays, but its id is cleared.
                    if (App.getInstance().getUserRelatedInfo() != null) {
                        App.getInstance().getUserRelatedInfo().setUserId(null);
                    }
                    // LoginActivity is started first and the GoldUtil flags are reset; then
                    // StackManager is called with LoginActivity.class to trim the activity stack.
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                    resetFlag();
                    StackManager.getStackManager().popAllBottomActivityExceptOne(LoginActivity.class);
                } else {
                    mActivity.showCommonErrToast();
                }
            }

            @Override
            public void onException(Exception exp) {
                exp.printStackTrace();
                mActivity.showCommonErrToast();
            }
        });
    }

    /**
     * Restores GoldUtil to the state a new session starts from: fragment index 0, refresh needed,
     * and the red-mark flag set as in onCreate.
     */
    private void resetFlag() {
        goldUtils.setFragmentIndex(0);
        goldUtils.setNeedRefresh(true);
        goldUtils.setIsNeedRefreshRedForMine(true);
    }

    /**
     * Passes the message, both button labels and both listeners to DialogUtil in the same order.
     */
    protected void showDoubleAlertDialog(String msg, String btnleft, String btnrignt, DialogInterface.OnClickListener onClickListener1, DialogInterface.OnClickListener onClickListener2) {
        dialogUtil.showDoubleAlertDialog(getActivity(), msg, btnleft, btnrignt, onClickListener1, onClickListener2);
    }

    // 分享
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Handles taps in the share picker: the window is dismissed first, the tapped id is mapped
        // to a share platform name, and an unknown id leaves the name empty so no share starts.
        public void onClick(View v) {
            selectWindow.dismiss();
            String platName = "";
            switch (v.getId()) {
                // 微信朋友圈分享
                case R.id.share_wxMoments:
                    platName = WechatMoments.Name;
                    break;
                // 微信好友分享
                case R.id.share_wx:
                    platName = Wechat.Name;
                    break;
                // 微信收藏
                case R.id.share_wxCollect:
                    platName = WechatFavorite.Name;
                    break;
                // QQ 分享
                case R.id.share_QQ:
                    platName = QQ.Name;
                    break;
                // QQ空间 分享
                case R.id.share_QQZone:
                    platName = QZone.Name;
                    break;
                default:
                    break;
            }

            if (!TextUtils.isEmpty(platName)) {
                share(platName);
            }
        }
    };

    /**
     * Reloads from App's cached user info and ends the refresh animation at once, since initData
     * runs synchronously.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        initData();
        finishRefresh();
    }

    /**
     * Nothing is paged here, so load-more ends straight away.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        finishRefresh();
    }

    /**
     * Looks the pull layout up again by id rather than keeping it in a field.
     */
    private void finishRefresh() {
        ((PullToRefreshLayout) mineView.findViewById(R.id.refresh_view)).refreshFinish();
    }
}
