package com.nortalor.ntcj.view.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nortalor.ntcj.R;

/**
 * A pop-up of the platforms to share to; a tap on one goes to the given listener.
 */
public class SelectSharePlatWindow {

    private final PopupWindow window;

    public SelectSharePlatWindow(Activity activity, View.OnClickListener itemsOnClick) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_share_plat, null);
        for (int id : new int[]{R.id.share_wxMoments, R.id.share_wx, R.id.share_wxCollect, R.id.share_QQ, R.id.share_QQZone}) {
            view.findViewById(id).setOnClickListener(itemsOnClick);
        }
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        window.dismiss();
    }
}
