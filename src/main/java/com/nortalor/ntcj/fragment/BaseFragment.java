package com.nortalor.ntcj.fragment;

import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.nortalor.ntcj.App;
import com.nortalor.ntcj.AppConfig;
import com.nortalor.ntcj.pojo.UserRelatedInfoPojo;
import com.nortalor.ntcj.utils.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A page part that needs the signed-in user: each time it shows, it asks the server for the user's
 * info, puts it into App and calls onUserInfoGetSuccess().
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("merchantCode", AppConfig.COMPANY_CODE);
        HttpUtil.post("user/query-user-info", map, new HttpUtil.HttpJSONCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply may come after the fragment has left its page.
                if (isAdded() && AppConfig.SUCCESS.equals(response.getString(AppConfig.RESPONSECODE))) {
                    App.getInstance().setUserRelatedInfo(response.getObject(AppConfig.RESULT, UserRelatedInfoPojo.class));
                    onUserInfoGetSuccess();
                }
            }

            @Override
            public void onException(Exception exp) {
                exp.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyFragment();
    }

    protected abstract void onUserInfoGetSuccess();

    protected abstract void onDestroyFragment();
}
