/*
 * Shows a full-width pop-up at the bottom of the page for choosing a gender. The two choices and a
 * cancel button all go to one click handler. Each click closes the pop-up, and only the two
 * choices report a value to the callback. Marks are set anew on each show, so one picker can be
 * shown again and again.
 */
package com.seltaza.igas.view.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltaza.igas.R;
import com.seltaza.igas.enums.GenderEnum;

/**
 * A pop-up at the bottom of the page to pick 男 or 女; the current one is marked.
 */
public class GenderPicker implements View.OnClickListener {

    /**
     * Built as focusable, so the pop-up takes input focus while shown and the Back key closes it.
     */
    private final PopupWindow window;
    private final TextView maleTv;
    private final TextView femaleTv;
    private final GenderPickerCallback callback;

    public GenderPicker(Activity activity, GenderPickerCallback callback) {
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_gender_picker, null);
        maleTv = view.findViewById(R.id.gender_male_tv);
        femaleTv = view.findViewById(R.id.gender_female_tv);
        maleTv.setOnClickListener(this);
        femaleTv.setOnClickListener(this);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Sets the marks from the value passed in: with null, or a value other than the two, neither
     * choice is marked.
     */
    public void show(GenderEnum current, View parent) {
        maleTv.setSelected(current == GenderEnum.MALE);
        femaleTv.setSelected(current == GenderEnum.FEMALE);
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Closing first means a cancel click only hides the pop-up and the callback never hears of
        // it.
        window.dismiss();
        if (v == maleTv) {
            callback.onGenderClick(GenderEnum.MALE);
        } else if (v == femaleTv) {
            callback.onGenderClick(GenderEnum.FEMALE);
        }
    }

    /**
     * Receives only the value the user tapped, never a cancel.
     */
    public interface GenderPickerCallback {
        void onGenderClick(GenderEnum genderEnum);
    }
}
