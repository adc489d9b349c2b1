package com.seltaza.igas.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.seltaza.igas.app.MyApplication;
import com.seltaza.igas.greendao.entity.UserInfoEntity;
import com.squareup.picasso.Picasso;

public class ToolUtils {

    private static final String USER_PREFS = "user_info";
    private static final String USER_KEY = "userInfo";
    /**
     * The sign-in flag: STATE's LoginState, "1" while a user is signed in; MineFragment's logout
     * sets it to "0".
     */
    private static final String STATE_PREFS = "STATE";
    private static final String LOGIN_STATE_KEY = "LoginState";

    /**
     * The signed-in user as last saved, or null.
     */
    public static UserInfoEntity getUserInfo() {
        String json = userPrefs(MyApplication.getInstance()).getString(USER_KEY, null);
        return json == null ? null : JSON.parseObject(json, UserInfoEntity.class);
    }

    /**
     * Saves the user so that it is still there after the app restarts.
     */
    public static void saveUserInfo(Context context, UserInfoEntity userInfo) {
        userPrefs(context).edit().putString(USER_KEY, JSON.toJSONString(userInfo)).commit();
    }

    /**
     * Forgets the signed-in user and marks the app signed out.
     */
    public static void clearLoginInfo() {
        userPrefs(MyApplication.getInstance()).edit().remove(USER_KEY).commit();
        setLoginState(MyApplication.getInstance(), "0");
    }

    public static void setLoginState(Context context, String state) {
        statePrefs(context).edit().putString(LOGIN_STATE_KEY, state).commit();
    }

    public static boolean isLogin(Context context) {
        return "1".equals(statePrefs(context).getString(LOGIN_STATE_KEY, null));
    }

    private static SharedPreferences userPrefs(Context context) {
        return context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences statePrefs(Context context) {
        return context.getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Shows the image at url, or defaultRes while it loads, when it fails and when there is none.
     */
    public static void setViewImg(Context context, ImageView imageView, String url, int defaultRes) {
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
        } else {
            Picasso.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
        }
    }

    /**
     * Hides the middle four digits of a mobile number: 13812345678 shows as 138****5678.
     */
    public static String desenUserPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
