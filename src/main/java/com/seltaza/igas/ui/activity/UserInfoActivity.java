/*
 * Shows the stored user profile and lets the user change avatar, name, gender and signature. The
 * displayed values are loaded once from ToolUtils.getUserInfo into userInfoEntity. Name, gender
 * and avatar edits update the screen first and then go through modifyUserInfo. That method sends
 * the current view text, the gender code and the cropped avatar file, writes them into the entity
 * only on success, and restores the view from the entity on failure. The avatar path runs
 * permission check, source popup, camera or gallery result, system crop into headImgFile, then
 * upload. Signature edits come back from SignatureActivity and are saved locally only.
 */
package com.seltaza.igas.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltaza.igas.R;
import com.seltaza.igas.app.AppConfigs;
import com.seltaza.igas.enums.GenderEnum;
import com.seltaza.igas.greendao.entity.UserInfoEntity;
import com.seltaza.igas.http.base.APIHelper;
import com.seltaza.igas.http.base.ReqHandler;
import com.seltaza.igas.http.base.Result;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.FileUtils;
import com.seltaza.igas.utils.KeyBoardUtils;
import com.seltaza.igas.utils.LogUtil;
import com.seltaza.igas.utils.PermissionUtil;
import com.seltaza.igas.utils.PhotoUtils;
import com.seltaza.igas.utils.StringUtils;
import com.seltaza.igas.utils.ToastUtil;
import com.seltaza.igas.utils.ToolUtils;
import com.seltaza.igas.utils.UIUtils;
import com.seltaza.igas.view.pop.GenderPicker;
import com.seltaza.igas.view.pop.SelectPicPopupWindow;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息界面
 */
@Route(path = "/user/userinfo")
public class UserInfoActivity extends MyBasePage implements GenderPicker.GenderPickerCallback {

    @BindView(R.id.userinfo_root_view)
    RelativeLayout userRootView;            // 根布局

    @BindView(R.id.headicon_img)
    ImageView headImg;                      // 头像

    @BindView(R.id.username_value_tv)
    TextView userNameTv;                    // 姓名

    @BindView(R.id.gender_value_tv)
    TextView genderTv;                      // 性别

    @BindView(R.id.signature_value_tv)
    TextView signatureTv;                   // 签名

    @BindView(R.id.phonenum_value_tv)
    TextView phoneNumTv;                    // 手机号

    /**
     * Local copy of the signed-in user. When it is null, updateUserView shows nothing.
     */
    private UserInfoEntity userInfoEntity;
    private QMUITipDialog changeNameDialog;// 设置姓名 dialog
    private GenderPicker genderPicker;
    /**
     * Gender on screen. It can run ahead of the entity's stored sex until the server accepts the
     * change.
     */
    private GenderEnum mGenderEnum;
    private SelectPicPopupWindow selectWindow;
    /**
     * All three permissions must be granted before the photo-source popup opens. They are checked
     * here and again in onRequestPermissionsResult.
     */
    private String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Camera target path. It is handed to the popup, read when the camera returns, and deleted
     * once the crop returns.
     */
    private String headImgTempPath;// 头像 暂时路径
    /**
     * Crop output. It is sent with every modifyUserInfo call and is replaced or deleted when a new
     * crop starts or an upload succeeds.
     */
    private File headImgFile;

    @Override
    protected void getTagName() {
        TAG = UserInfoActivity.class.getSimpleName();
    }

    @Override
    protected void leftBtnClicked() {
        UIUtils.finishPage(this);
    }

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected String navTitle() {
        return getResources().getString(R.string.title_myinfo);
    }

    @Override
    public void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        userInfoEntity = ToolUtils.getUserInfo();
        // The displayed gender comes from mGenderEnum, parsed here from the stored sex code (and
        // again when a change fails), not from the entity.
        mGenderEnum = GenderEnum.ofCode(userInfoEntity == null ? null : userInfoEntity.getSex());
        updateUserView();


    }

    private void updateUserView() {
        if (userInfoEntity == null) return;
        // The avatar comes from the entity's image URL and falls back to default_avater. The phone
        // number is shown through desenUserPhone, not raw.
        ToolUtils.setViewImg(this, headImg, userInfoEntity.getImg(), R.mipmap.default_avater);
        userNameTv.setText(userInfoEntity.getUserName());
        genderTv.setText(mGenderEnum.getMsg());
        signatureTv.setText(userInfoEntity.getSignature());
        phoneNumTv.setText(ToolUtils.desenUserPhone(userInfoEntity.getPhone()));
    }

    /**
     * Value 258, so it cannot collide with the camera, gallery and crop codes 17, 18 and 19.
     */
    private static final int REQUEST_SIGNATURE = 0x102;

    // ----------------------------- 个性签名 -------------------------------------------------------

    /**
     * 个性签名 点击
     */
    @OnClick(R.id.signature_rl)
    void onSignatureClick(View v) {
        // The entity travels as an extra. The edited text returns as "nSignature" under
        // REQUEST_SIGNATURE.
        Intent intent = new Intent(UserInfoActivity.this, SignatureActivity.class).putExtra("userInfo", userInfoEntity);
        toActivity(intent, REQUEST_SIGNATURE);
    }


    // ----------------------------- 性别 ----------------------------------------------------------

    @OnClick(R.id.gender_rl)
    void onGenderClick(View v) {
        // Built once and reused. This class is its callback, so choices arrive in
        // onGenderClick(GenderEnum).
        if (genderPicker == null) {
            genderPicker = new GenderPicker(this, this);
        }
        genderPicker.show(mGenderEnum, userRootView);
    }

    @Override
    public void onGenderClick(GenderEnum genderEnum) {
        // Picking the gender already shown sends no request. The label changes before the server
        // answers, and onFail reverts it.
        if (mGenderEnum.getCode().equals(genderEnum.getCode())) return;
        mGenderEnum = genderEnum;
        genderTv.setText(mGenderEnum.getMsg());
        modifyUserInfo();
    }

    // ----------------------------- 姓名 ----------------------------------------------------------

    @OnClick(R.id.username_rl)
    void onUserNameClick(View v) {
        // Built once. The three child views are fetched and their listeners replaced on every
        // opening, so each show starts from the stored name.
        if (changeNameDialog == null) {
            changeNameDialog = new QMUITipDialog.CustomBuilder(this)
                    .setContent(R.layout.dialog_change_username)
                    .create();
        }
        TextView cancelBtn = changeNameDialog.findViewById(R.id.cancel_btn);
        TextView sureBtn = changeNameDialog.findViewById(R.id.sure_btn);
        final EditText userNameEt = changeNameDialog.findViewById(R.id.d_username_et);
        userNameEt.setText(userInfoEntity.getUserName());
        // The cursor goes to the end of the name but no further than position 10. A 12-character
        // name puts it at 10, a 6-character name at 6, and an empty name at 0.
        String substring = "";
        if (!StringUtils.isEmpty(userInfoEntity.getUserName()) && userInfoEntity.getUserName().length() > 10) {
            substring = userInfoEntity.getUserName().substring(0, 10);
        } else if (!StringUtils.isEmpty(userInfoEntity.getUserName()) && userInfoEntity.getUserName().length() <= 10) {
            substring = userInfoEntity.getUserName();
        }
        userNameEt.setSelection(substring.length());
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeyboard(userNameEt, UserInfoActivity.this);
                changeNameDialog.dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nName = userNameEt.getText().toString();
                if (StringUtils.isEmpty(nName)) {
                    ToastUtil.showShort(UserInfoActivity.this, "请设置姓名");
                    return;
                }
                // The trimmed name goes into the label, not the entity. modifyUserInfo reads the
                // label, and the entity is updated only on success.
                userNameTv.setText(nName.trim());
                changeNameDialog.dismiss();
                KeyBoardUtils.closeKeyboard(userNameEt, UserInfoActivity.this);
                modifyUserInfo();
            }
        });
        changeNameDialog.show();
    }


    // ----------------------------- 头像 ----------------------------------------------------------

    /**
     * 更换头像
     */
    @OnClick(R.id.headview_rl)
    void onHeadViewClick(View v) {
        // Request code 16 is the one onRequestPermissionsResult answers.
        if (!PermissionUtil.hasPermissons(this, cameraPermissions)) {
            // 如果没有权限
            PermissionUtil.requestPerssions(this, 16, cameraPermissions);
        } else {
            showPicPoP();
        }
    }

    /**
     * 展示 选择头像照片来源 对话框
     */
    private void showPicPoP() {
        // A millisecond timestamp gives each popup a fresh file, so an earlier capture is never
        // reused.
        headImgTempPath = FileUtils.getPicSavePath() + System.currentTimeMillis() + ".jpg";
        selectWindow = new SelectPicPopupWindow(this, headImgTempPath);
        selectWindow.showAtLocation(findViewById(R.id.userinfo_root_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // ----------------------------------------------------------------------------------------------------

    public static final int REQUEST_CAMERA_CODE = 17;
    public static final int REQUEST_PIC_CODE = 18;
    /**
     * Code for the crop result, sent by startPhotoZoom.
     */
    private static final int REQUEST_IMG_RESULT = 19;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The page may be recreated while the camera or crop app is open; their results need
        // these paths.
        outState.putString("headImgTempPath", headImgTempPath);
        outState.putSerializable("headImgFile", headImgFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the paths saved above so the camera and crop results can find their files after
        // recreation.
        headImgTempPath = savedInstanceState.getString("headImgTempPath");
        headImgFile = (File) savedInstanceState.getSerializable("headImgFile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CAMERA_CODE == requestCode && resultCode == RESULT_OK) {
            // The camera writes to headImgTempPath. If nothing was written, the flow stops without
            // cropping.
            File tempFile = new File(headImgTempPath);
            if (!tempFile.exists()) return;//如果所选的 文件不存在
            // 有存储照片的地方
            String provideStr = getPackageName() + ".fileprovider";
            LogUtil.d("aaaa", "=========provideStr:" + provideStr);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri cutFileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
                startPhotoZoom(cutFileUri);
            } else {
                startPhotoZoom(Uri.fromFile(tempFile));
            }
        } else if (REQUEST_PIC_CODE == requestCode && resultCode == RESULT_OK) {
            Uri sourUri = data.getData();
            LogUtil.d("aaaa", "==调用相册==  1  ==" + sourUri.getPath());
            // The gallery returns a content URI. PhotoUtils.getPath turns it into a file path,
            // which is needed to build a FileProvider URI.
            String path = PhotoUtils.getPath(this, sourUri);
            // A picture with no file path can't be cropped; startPhotoZoom says so.
            if (path == null) {
                startPhotoZoom(null);
                return;
            }
            Uri inUri = Uri.parse(path);
            if (Build.VERSION.SDK_INT >= 24) {
                inUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(inUri.getPath()));
            }
            LogUtil.d("aaaa", "==调用相册==  2  ==" + inUri.getPath());

            startPhotoZoom(inUri);
        } else if (REQUEST_IMG_RESULT == requestCode) {
            FileUtils.deleteFile(headImgTempPath);//删除暂时存储的源文件
            if (null == headImgFile || !headImgFile.exists()) return;
            Bitmap tempBmap = BitmapFactory.decodeFile(headImgFile.getPath());
            if (null == tempBmap) return;
            headImg.setImageBitmap(tempBmap);

            modifyUserInfo();
        } else if (REQUEST_SIGNATURE == requestCode && resultCode == RESULT_OK) {
            // The signature is saved to local storage only; no server call is made here.
            String signature = data.getStringExtra("nSignature");
            userInfoEntity.setSignature(signature);
            updateUserView();
            ToolUtils.saveUserInfo(this, userInfoEntity);
        }
    }

    /**
     * Hands the image to the system crop activity. A null URI means the source could not be
     * resolved, so a toast is shown instead.
     */
    protected void startPhotoZoom(Uri uri) {
        if (uri == null) {
            ToastUtil.showShort(this, "获取图片失败");
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The read and write grants let the crop app open a FileProvider URI it does not own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", 30);
        intent.putExtra("aspectY", 31);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 140);
        intent.putExtra("outputY", 140);
        // With return-data false, the cropped image is written to EXTRA_OUTPUT instead of returned
        // in the Intent.
        intent.putExtra("return-data", false);
        // The previous crop file is deleted before a new timestamped one is chosen, so only one is
        // kept.
        if (headImgFile != null) FileUtils.deleteFile(headImgFile.getPath());
        headImgFile = new File(FileUtils.getPicSavePath(), System.currentTimeMillis() + ".jpg");
        if (!headImgFile.getParentFile().exists()) headImgFile.getParentFile().mkdirs();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(headImgFile));
        startActivityForResult(intent, REQUEST_IMG_RESULT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing. One denial is
        // enough for the toast, and the popup opens only when all are granted.
        if (requestCode == 16 && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (!deniedPermissions.isEmpty()) {
                ToastUtil.showShort(this, "权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
            } else {
                // 权限均已授予
                showPicPoP();
            }
        }
    }


    // ----------------------------------------------------------------------------------------------
    // 访问服务器

    /**
     * 修改个人信息
     */
    private void modifyUserInfo() {
        // Values are captured before the request so onSuccess stores exactly what was sent, even
        // if the views change meanwhile.
        final String userSex = mGenderEnum.getCode();
        final String userName = userNameTv.getText().toString();
        final String signature = signatureTv.getText().toString();

        // ReqHandler runs onStart, then onSuccess or onFail, then onDone. The loading dialog
        // opened in onStart is therefore always closed. The arguments are user id, sex code, name,
        // signature, merchant code and the avatar file.
        APIHelper.getInstance().modifyUserNew(new ReqHandler<Result<String, Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog(getResources().getString(R.string.loading_tip));
            }

            @Override
            public void onSuccess(Result<String, Object> reMsg) {
                // The result holds the new image URL. When it is empty, the old image URL is kept.
                final String imgUrl = reMsg.getResult();
                if (null != headImgFile) FileUtils.deleteFile(headImgFile.getPath());
                if (!StringUtils.isEmpty(imgUrl))
                    userInfoEntity.setImg(imgUrl);
                userInfoEntity.setSex(userSex);
                userInfoEntity.setUserName(userName);
                userInfoEntity.setSignature(signature);
                updateUserView();
                ToolUtils.saveUserInfo(UserInfoActivity.this, userInfoEntity);
            }

            @Override
            public void onFail(Result<String, Object> reMsg) {
                ToastUtil.showShort(UserInfoActivity.this, reMsg.getMessage());
                // The gender is reverted from the entity, and updateUserView also resets the name
                // and avatar from it. This undoes the optimistic label changes.
                mGenderEnum = GenderEnum.ofCode(userInfoEntity.getSex());
                updateUserView();
            }

            @Override
            public void onDone() {
                closeLoadingDialog();
            }
        }, userInfoEntity.getUserId(), userSex, userName, signature, AppConfigs.MERCHANT_CODE, headImgFile);
    }
}
