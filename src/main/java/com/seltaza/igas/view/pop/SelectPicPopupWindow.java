/*
 * Asks where a new avatar should come from, in a full-width pop-up with camera, gallery and cancel
 * buttons. Every click first closes the pop-up. A choice then starts an activity for a result,
 * using a request code that UserInfoActivity owns, so the result returns to the activity given to
 * the constructor. Cancel starts nothing.
 */
package com.seltaza.igas.view.pop;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.activity.UserInfoActivity;

import java.io.File;

/**
 * Where the new avatar comes from: a photo taken into the given path (UserInfoActivity's
 * REQUEST_CAMERA_CODE), a picture from the gallery (its REQUEST_PIC_CODE), or nothing.
 */
public class SelectPicPopupWindow implements View.OnClickListener {

    private final PopupWindow window;
    private final Activity activity;
    /**
     * File path the camera app writes the photo to, as the caller chose it.
     */
    private final String path;

    public SelectPicPopupWindow(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_pic, null);
        view.findViewById(R.id.take_photo_btn).setOnClickListener(this);
        view.findViewById(R.id.pick_photo_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        if (v.getId() == R.id.take_photo_btn) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority is the package name plus ".fileprovider", and the manifest's provider
            // must declare that same authority, or getUriForFile throws IllegalArgumentException.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path)));
            // Lets the camera app write to the content URI it was handed, not just read it.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, UserInfoActivity.REQUEST_CAMERA_CODE);
        } else if (v.getId() == R.id.pick_photo_btn) {
            // The picked image comes back as a content URI in the result intent's data, not at the
            // path.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    UserInfoActivity.REQUEST_PIC_CODE);
        }
    }
}
