/*
 * Wraps the app server's endpoints: each public method fills a map of form fields and hands it to
 * post, with the path and the type the reply's result should be parsed into. post calls
 * handler.onStart, sends through HttpUtil, and builds a Result from the reply's result field and
 * message. It then calls onSuccess or onFail by the response code, and onDone last. modifyUserNew
 * can end before posting: a file it can't read is reported through the same onStart, onFail,
 * onDone order. The instance keeps no state between calls.
 */
package com.seltaza.igas.http.base;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.nortalor.ntcj.AppConfig;
import com.nortalor.ntcj.utils.net.HttpUtil;
import com.seltaza.igas.app.AppConfigs;
import com.seltaza.igas.entity.ComanyInfoBean;
import com.seltaza.igas.entity.StaffInfoBean;
import com.seltaza.igas.greendao.entity.UserInfoEntity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app server's calls. Each posts through HttpUtil; a reply whose responseCode is
 * AppConfig.SUCCESS goes to onSuccess, any other to onFail with the server's message, and a failed
 * connection to onFail with AppConfig.NET_ERR.
 */
public class APIHelper {

    /**
     * Created eagerly; APIHelper has no other fields, so this one instance serves every caller.
     */
    private static final APIHelper INSTANCE = new APIHelper();

    public static APIHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Changes the user's profile; headImg, when given, is uploaded as the new avatar and the
     * result is its URL.
     */
    public void modifyUserNew(ReqHandler<Result<String, Object>> handler, String userId, String sex, String userName,
                              String signature, String merchantCode, File headImg) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("sex", sex);
        params.put("userName", userName);
        params.put("signature", signature);
        params.put("merchantCode", merchantCode);
        // An avatar already uploaded and deleted is not sent again.
        if (headImg != null && headImg.exists()) {
            try {
                // The avatar travels inside the form as Base64 text; NO_WRAP leaves out the line
                // breaks the default flag inserts, so the value is a single line.
                params.put("headImg", Base64.encodeToString(readFile(headImg), Base64.NO_WRAP));
            } catch (IOException e) {
                // Starts and ends the handler here too, so a page that opens a loading dialog in
                // onStart and closes it in onDone sees the same order as for a network reply.
                handler.onStart();
                handler.onFail(new Result<String, Object>(null, e.getMessage()));
                handler.onDone();
                return;
            }
        }
        // When headImg is null or missing, no headImg key is sent and the other fields still go.
        post("user/modify-user-info", params, String.class, handler);
    }

    public void queryMctBaseConfigList(ReqHandler<Result<List<ComanyInfoBean>, Object>> handler) {
        Map<String, String> params = new HashMap<>();
        params.put("merchantCode", AppConfigs.MERCHANT_CODE);
        // The anonymous TypeReference subclass keeps the generic List<ComanyInfoBean> type, which
        // a plain class literal would lose to erasure, so fastjson builds a list of beans.
        post("merchant/query-mct-base-config-list", params, new TypeReference<List<ComanyInfoBean>>() {
        }.getType(), handler);
    }

    public void queryEmployeeInfo(ReqHandler<Result<StaffInfoBean, Object>> handler, String ownership, String systemCode,
                                  String merchantCode) {
        Map<String, String> params = new HashMap<>();
        params.put("ownership", ownership);
        params.put("systemCode", systemCode);
        params.put("merchantCode", merchantCode);
        post("employee/query-employee-info", params, StaffInfoBean.class, handler);
    }

    /**
     * Has the server text an SMS code to the phone; checkFlag "2" asks for a registered number.
     */
    public void sendAuthCode(ReqHandler<Result<String, Object>> handler, String phone, String checkFlag) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("checkFlag", checkFlag);
        params.put("merchantCode", AppConfigs.MERCHANT_CODE);
        post("user/send-auth-code", params, String.class, handler);
    }

    /**
     * Sends the phone and the code it received for the server to check; the verdict comes back
     * through onSuccess or onFail.
     */
    public void epayPaymentCheckSms(ReqHandler<Result<String, Object>> handler, String phone, String code, String merchantCode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("merchantCode", merchantCode);
        post("user/check-sms-code", params, String.class, handler);
    }

    /**
     * Signs in by loginType "1", a phone number and its SMS code, or "2", an account and its
     * password; the result is the user.
     */
    public void login(ReqHandler<Result<UserInfoEntity, Object>> handler, String loginType, String loginName,
                      String credential, String merchantCode) {
        Map<String, String> params = new HashMap<>();
        params.put("loginType", loginType);
        params.put("loginName", loginName);
        params.put("credential", credential);
        params.put("merchantCode", merchantCode);
        post("user/login", params, UserInfoEntity.class, handler);
    }

    private static byte[] readFile(File file) throws IOException {
        // The whole file is read into memory in one array sized from its length; readFully throws
        // EOFException if the stream ends before the array is filled.
        byte[] bytes = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(bytes);
        } finally {
            in.close();
        }
        return bytes;
    }

    private <T> void post(String path, Map<String, String> params, final Type resultType,
                          final ReqHandler<Result<T, Object>> handler) {
        // onStart runs on the calling thread before the request is sent.
        handler.onStart();
        HttpUtil.post(path, params, new HttpUtil.HttpJSONCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                // Parsed before the code is checked, so onFail also gets whatever result the
                // server sent with an error; a missing result field gives null.
                T result = response.getObject(AppConfig.RESULT, resultType);
                Result<T, Object> reply = new Result<>(result, response.getString(AppConfig.MESSAGE));
                // A reply without a response code gives null here, which does not equal SUCCESS,
                // so it goes to onFail.
                if (AppConfig.SUCCESS.equals(response.getString(AppConfig.RESPONSECODE))) {
                    handler.onSuccess(reply);
                } else {
                    handler.onFail(reply);
                }
                // onDone follows either branch, so a handler can rely on it to undo what onStart
                // set up.
                handler.onDone();
            }

            @Override
            public void onException(Exception exp) {
                // The exception's own message is dropped; pages get the fixed NET_ERR text and a
                // null result.
                handler.onFail(new Result<T, Object>(null, AppConfig.NET_ERR));
                handler.onDone();
            }
        });
    }
}
