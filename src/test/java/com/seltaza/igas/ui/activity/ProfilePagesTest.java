/*
 * Exercises the profile pages: the signature editor, and the user-info page with its name, gender
 * and avatar editing. The test server stands in for the backend throughout. signIn stores a fresh
 * copy of the server's sample user, optionally renamed to the unknown id U404 so the server
 * refuses every change. Each change is checked in three places: the page, the locally stored user,
 * and the server's record. Avatar tests play camera, gallery and crop by writing the files those
 * apps would produce and then delivering their results. The @After hook clears FileProvider's
 * static root cache between tests.
 */
package com.seltaza.igas.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.nortalor.ntcj.AppTestCase;
import com.seltaza.igas.R;
import com.seltaza.igas.greendao.entity.UserInfoEntity;
import com.seltaza.igas.utils.FileUtils;
import com.seltaza.igas.utils.ToolUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfilePagesTest extends AppTestCase {

    /** Stores the server's sample user as the signed-in one, under another id when given. */
    private UserInfoEntity signIn(String userId) {
        // Round-tripping through JSON gives a new entity each call, built from the server's
        // current U1001 record, so changes the server already accepted in a test show up in later
        // copies.
        UserInfoEntity user = JSON.parseObject(server.user("U1001").toJSONString(), UserInfoEntity.class);
        user.setUserId(userId);
        ToolUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** FileProvider keeps its roots, which lie in each test's own temp dirs, in a static cache. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The private static sCache field is reached by reflection, and clearing it makes the next
        // test resolve its file roots again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static PopupWindow latestPopup() {
        // The gender picker and the photo picker both appear as popup windows, so this helper
        // returns whichever was shown last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void signatureIsCountedAndSentAndReturned() throws Exception {
        SignatureActivity page = Robolectric.buildActivity(SignatureActivity.class,
                new Intent().putExtra("userInfo", signIn("U1001"))).setup().get();
        View confirm = page.findViewById(R.id.qmui_topbar_item_right_share);
        assertEquals("安全用气，幸福万家", page.signatureEt.getText().toString());
        // The counter reads used/40. The default signature 安全用气，幸福万家 is 4 + 1 + 4 = 9 characters,
        // giving 9/40.
        assertEquals("9/40", page.lengthTv.getText().toString());
        assertTrue(confirm.isEnabled());

        // An empty signature gives 0/40 and disables the confirm button.
        page.signatureEt.setText("");
        assertEquals("0/40", page.lengthTv.getText().toString());
        assertFalse(confirm.isEnabled());

        // The trailing space shows that the server receives the text as typed, while the result
        // handed back to the caller is trimmed.
        page.signatureEt.setText("平安是福 ");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("平安是福", shadowOf(page).getResultIntent().getStringExtra("nSignature"));
        assertEquals("平安是福 ", server.user("U1001").getString("signature"));
    }

    @Test
    public void refusedSignatureShowsTheServersMessage() throws Exception {
        SignatureActivity page = Robolectric.buildActivity(SignatureActivity.class,
                new Intent().putExtra("userInfo", signIn("U404"))).setup().get();
        page.findViewById(R.id.qmui_topbar_item_right_share).performClick();
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // The reset clears the earlier toast, so the next waitUntil can only match a toast
        // produced by the page started without a userInfo extra.
        ShadowToast.reset();
        SignatureActivity noUser = Robolectric.setupActivity(SignatureActivity.class);
        noUser.signatureEt.setText("平安是福");
        noUser.findViewById(R.id.qmui_topbar_item_right_share).performClick();
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userInfoShowsTheStoredUserAndSavesTheSignature() throws Exception {
        // Before any user is stored, the page shows an empty name.
        assertEquals("", Robolectric.setupActivity(UserInfoActivity.class).userNameTv.getText().toString());
        signIn("U1001");
        UserInfoActivity page = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals("张三", page.userNameTv.getText().toString());
        assertEquals("男", page.genderTv.getText().toString());
        assertEquals("安全用气，幸福万家", page.signatureTv.getText().toString());
        // The stored phone number is masked: 13812345678 shows as 138****5678, keeping the first
        // three and last four digits.
        assertEquals("138****5678", page.phoneNumTv.getText().toString());
        assertNotNull(page.headImg.getDrawable());

        click(page, R.id.signature_rl);
        Intent toSignature = shadowOf(page).getNextStartedActivity();
        assertEquals(SignatureActivity.class.getName(), toSignature.getComponent().getClassName());
        assertEquals("U1001", toSignature.<UserInfoEntity>getParcelableExtra("userInfo").getUserId());
        // Simulates the signature page returning its result, which must update both the label and
        // the stored user.
        shadowOf(page).receiveResult(toSignature, Activity.RESULT_OK, new Intent().putExtra("nSignature", "平安是福"));
        assertEquals("平安是福", page.signatureTv.getText().toString());
        assertEquals("平安是福", ToolUtils.getUserInfo().getSignature());
    }

    @Test
    public void genderAndNameChangesAreSavedOnlyWhenTheServerTakesThem() throws Exception {
        signIn("U1001");
        UserInfoActivity page = Robolectric.setupActivity(UserInfoActivity.class);
        click(page, R.id.gender_rl);
        // Picking female stores sex 2, both locally and on the server, and the page shows 女.
        latestPopup().getContentView().findViewById(R.id.gender_female_tv).performClick();
        waitUntil(() -> "2".equals(ToolUtils.getUserInfo().getSex()));
        assertEquals("2", server.user("U1001").getString("sex"));
        assertEquals("女", page.genderTv.getText().toString());

        click(page, R.id.username_rl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.d_username_et);
        // An empty name is rejected at once with a toast, before anything is sent, so no wait is
        // needed.
        name.setText("");
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("请设置姓名", ShadowToast.getTextOfLatestToast());
        // Surrounding spaces are trimmed, so 李四 is what is stored and sent.
        name.setText(" 李四 ");
        dialog.findViewById(R.id.sure_btn).performClick();
        waitUntil(() -> "李四".equals(ToolUtils.getUserInfo().getUserName()));
        assertEquals("李四", server.user("U1001").getString("userName"));

        // The new U404 copy is built from the server's U1001 record, which already holds sex 2
        // from the change above. So when the server refuses the male choice, both the stored sex 2
        // and the 女 label are left as they were.
        signIn("U404");
        page = Robolectric.setupActivity(UserInfoActivity.class);
        click(page, R.id.gender_rl);
        latestPopup().getContentView().findViewById(R.id.gender_male_tv).performClick();
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ToolUtils.getUserInfo().getSex());
        assertEquals("女", page.genderTv.getText().toString());
    }

    @Test
    public void newAvatarIsTakenCroppedUploadedAndSavedThoughThePageIsRecreated() throws Exception {
        signIn("U1001");
        // The controller is kept so the page can be rebuilt between the steps of the photo flow.
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity page = controller.get();
        click(page, R.id.headview_rl);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // The test expects request code 16 and three permissions, and it answers with the same
        // code.
        assertEquals(16, asked.requestCode);
        assertEquals(3, asked.requestedPermissions.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[3] holds three zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted and the photo popup appears.
        page.onRequestPermissionsResult(16, asked.requestedPermissions, new int[3]);
        assertTrue(latestPopup().isShowing());

        latestPopup().getContentView().findViewById(R.id.take_photo_btn).performClick();
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photoUri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stands in for the camera: the photo is written under the app's picture folder, named
        // after the last segment of the output URI the page passed to the camera.
        Files.write(new File(FileUtils.getPicSavePath(), photoUri.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        // The result is delivered to a recreated page, so the pending photo path has to survive
        // the page being rebuilt.
        page = controller.recreate().get();
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(page).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] cropped = {4, 5, 6, 7};
        // Writes the crop output where the crop intent asked for it, and the page is rebuilt again
        // before it gets the result.
        Files.write(new File(crop.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()).toPath(), cropped);
        page = controller.recreate().get();
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, null);

        waitUntil(() -> ToolUtils.getUserInfo().getImg().startsWith(server.url()));
        // Fetching the uploaded URL returns the four cropped bytes, so the cropped file was
        // uploaded, not the three-byte photo.
        try (InputStream served = new URL(ToolUtils.getUserInfo().getImg()).openStream()) {
            assertArrayEquals(cropped, served.readAllBytes());
        }
    }

    @Test
    public void galleryPictureOnExternalStorageBecomesTheAvatarAndLaterChangesStillSave() throws Exception {
        signIn("U1001");
        UserInfoActivity page = Robolectric.setupActivity(UserInfoActivity.class);
        // Granting the permissions up front means the click goes straight to the picture popup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(page, R.id.headview_rl);
        latestPopup().getContentView().findViewById(R.id.pick_photo_btn).performClick();
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A content URI from an unknown provider yields 获取图片失败 and starts no crop.
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos.example/1")));
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        ShadowToast.reset();
        // A real file on external storage, passed as a file URI, is accepted, and the crop input
        // is then served through the app's own FileProvider authority.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_0001.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = shadowOf(page).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(page.getPackageName() + ".fileprovider", crop.getData().getAuthority());
        Files.write(new File(crop.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()).toPath(), new byte[]{4, 5});
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, null);
        waitUntil(() -> ToolUtils.getUserInfo().getImg().startsWith(server.url()));

        // Changing gender after the avatar upload must still reach the server and raise no toast,
        // because the toasts were reset above.
        click(page, R.id.gender_rl);
        latestPopup().getContentView().findViewById(R.id.gender_female_tv).performClick();
        waitUntil(() -> "2".equals(ToolUtils.getUserInfo().getSex()));
        assertEquals("2", server.user("U1001").getString("sex"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
