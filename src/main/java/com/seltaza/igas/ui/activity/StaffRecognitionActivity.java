/*
 * Scans a staff QR code and shows the matching employee's details. initView requests the
 * merchant's base configuration and keeps the first entry's company logo URL. The scan button
 * opens CaptureActivity with request code 22, and onActivityResult passes a non-empty scan text to
 * getStaffInfo. getStaffInfo parses the scanned URL's query with getParams, requires its ownership
 * and systemCode parameters, and queries the employee. On a non-null result it hides the QR panel,
 * shows the staff panel and fills the avatar, job number, name, gender and organization.
 */
package com.seltaza.igas.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.seltaza.igas.R;
import com.seltaza.igas.app.AppConfigs;
import com.seltaza.igas.entity.ComanyInfoBean;
import com.seltaza.igas.entity.StaffInfoBean;
import com.seltaza.igas.http.base.APIHelper;
import com.seltaza.igas.http.base.ReqHandler;
import com.seltaza.igas.http.base.Result;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.LogUtil;
import com.seltaza.igas.utils.StringUtils;
import com.seltaza.igas.utils.ToastUtil;
import com.seltaza.igas.utils.ToolUtils;
import com.seltaza.igas.utils.UIUtils;
import com.seltaza.igas.view.CircleHeaderImageView;
import com.google.zxing.activity.CaptureActivity;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/common/employeeInfoPage")
public class StaffRecognitionActivity extends MyBasePage {
    @BindView(R.id.official_qrcode_rl)
    RelativeLayout qrcodeRl;

    @BindView(R.id.staff_info_rl)
    RelativeLayout staffInfoRl;

    @BindView(R.id.staff_headview_img)
    CircleHeaderImageView headViewImg;

    @BindView(R.id.no_value_tv)
    TextView noTv;

    @BindView(R.id.name_value_tv)
    TextView nameTv;

    @BindView(R.id.gender_value_tv)
    TextView genderTv;

    @BindView(R.id.part_value_tv)
    TextView partTv;

    /**
     * Set from the first configuration entry when the request succeeds; stays null if the list is
     * empty or the request fails.
     */
    private String companyIconUrl;

    @Override
    protected void getTagName() {
        TAG = StaffRecognitionActivity.class.getSimpleName();
    }

    @Override
    protected void leftBtnClicked() {
        UIUtils.finishPage(this);
    }

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_staff_recognition;
    }

    @Override
    protected String navTitle() {
        return getResources().getString(R.string.title_staff_recognition);
    }

    @Override
    public void initView() {
        super.initView();

        getCompanyInfo();
    }

    @OnClick(R.id.recognise_btn)
    void onRecogniseClick(View view) {
        // The request code 22 must match the check in onActivityResult, or the scan result is
        // ignored.
        startActivityForResult(new Intent(StaffRecognitionActivity.this, CaptureActivity.class), 22);
    }

    private void getCompanyInfo() {
        APIHelper.getInstance().queryMctBaseConfigList(new ReqHandler<Result<List<ComanyInfoBean>, Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog(getResources().getString(R.string.loading_tip));
            }

            @Override
            public void onSuccess(Result<List<ComanyInfoBean>, Object> result) {
                LogUtil.d("aaaa", "****queryMctBaseConfigList:" + result.getResult());
                List<ComanyInfoBean> lst = result.getResult();
                // An empty or missing list leaves companyIconUrl unchanged; only the first entry
                // is ever read.
                if(lst == null || lst.size() <= 0){
                    return;
                }

                ComanyInfoBean b = lst.get(0);
                if(b != null){
                    companyIconUrl = b.getCompanyLogo();
                }
            }

            @Override
            public void onFail(Result<List<ComanyInfoBean>, Object> result) {
                ToastUtil.showShort(getActivity(), result.getMessage());
            }

            @Override
            public void onDone() {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 二维码识别结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            // Starts empty, so a cancelled scan or any result other than RESULT_OK ends at the
            // isEmpty check below without reading the intent.
            String scanResult = "";
            if (resultCode == RESULT_OK) {
                scanResult = data.getStringExtra("qr_scan_result");
                LogUtil.d("aaaa", "=============REQUEST_SCAN_CODE:" + scanResult);
            }

            if (StringUtils.isEmpty(scanResult)) {
                return;
            }

            getStaffInfo(scanResult);
        }
    }

    /**
     * 二维码获取员工信息
     */
    private void getStaffInfo(String qrString) {
        Map<String, String> map = getParams(qrString);
        // A null map, from an unparsable string or one without a query, leaves both values null
        // and so reaches the error toast.
        String ownership = map == null ? null : map.get("ownership");
        String systemCode = map == null ? null : map.get("systemCode");

        if (StringUtils.isEmpty(ownership) || StringUtils.isEmpty(systemCode)) {
            ToastUtil.showShort(this, getResources().getString(R.string.tip_qrcode_error));
            return;
        }

        APIHelper.getInstance().queryEmployeeInfo(new ReqHandler<Result<StaffInfoBean, Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog(getResources().getString(R.string.loading_tip));
            }

            @Override
            public void onSuccess(Result<StaffInfoBean, Object> result) {
                StaffInfoBean b = result.getResult();
                // A success with no body leaves the QR panel showing and the views unchanged.
                if(b == null){
                    return;
                }

                // The two panels swap: staff details become visible and the scan prompt is hidden;
                // nothing in this class swaps them back.
                staffInfoRl.setVisibility(View.VISIBLE);
                qrcodeRl.setVisibility(View.GONE);

                ToolUtils.setViewImg(StaffRecognitionActivity.this, headViewImg, b.getHeadImgUrl(), R.mipmap.default_avater);
                noTv.setText(b.getJobNumber());
                nameTv.setText(b.getName());
                genderTv.setText(b.getGender().getDescription());
                partTv.setText(b.getOrgnization().getDescription());
            }

            @Override
            public void onFail(Result<StaffInfoBean, Object> result) {
                ToastUtil.showShort(StaffRecognitionActivity.this, result.getMessage());
            }

            @Override
            public void onDone() {
                closeLoadingDialog();
            }
        }, ownership, systemCode, AppConfigs.MERCHANT_CODE);
    }

    /**
     * 解析二维码
     */
    private Map<String, String> getParams(String str) {
        // Splits the query of an absolute URL into decoded key/value pairs, keeping insertion
        // order. For example, the query "ownership=A%20B&systemCode=7" yields {ownership="A B",
        // systemCode="7"}.
        URL url = null;
        try {
            // new URL rejects strings without a known protocol, which lands in the
            // MalformedURLException branch and returns null.
            url = new URL(str);
            String externalsStr = url.getQuery();
            // No query at all returns null rather than an empty map, so callers treat it like a
            // parse failure.
            if (externalsStr == null || externalsStr.length() <= 0) {
                return null;
            }

            Map<String, String> paramMap = new LinkedHashMap<>();
            String[] fragment = externalsStr.split("&");
            for (String f : fragment) {
                int index = f.indexOf("=");
                // Pieces with no '=' (index -1) or with an empty key such as "=5" (index 0) are
                // skipped.
                if (index <= 0) {
                    continue;
                }

                // A trailing '=' such as "ownership=" means an empty value, which is skipped too.
                // A value containing further '=' keeps them, since only the first one splits.
                if (index == f.length() - 1) {
                    continue;
                }

                String key = f.substring(0, index);
                String value = f.substring(index + 1);
                // Decoding happens after splitting, so an encoded %26 or %3D inside a value does
                // not break the pair; URLDecoder also turns '+' into a space.
                key = URLDecoder.decode(key, "UTF-8");
                value = URLDecoder.decode(value, "UTF-8");

                // A repeated key keeps its last value, while its position stays where the key
                // first appeared.
                paramMap.put(key, value);
            }

            // May be empty when no piece qualifies, which getStaffInfo then handles like missing
            // parameters.
            return paramMap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // A '%' not followed by two hex digits: not a badge code.
            e.printStackTrace();
        }

        return null;
    }
}
