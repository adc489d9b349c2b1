package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for QMUI's top bar (only QMUI's AndroidX build is served; these pages use the support
 * library): a title in the middle, buttons on the left and right. Only the members the app calls.
 */
public class QMUITopBar extends RelativeLayout {

    private final LinearLayout leftViews;
    private final LinearLayout rightViews;
    private final TextView titleView;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftViews = addSide(ALIGN_PARENT_LEFT);
        rightViews = addSide(ALIGN_PARENT_RIGHT);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
    }

    private LinearLayout addSide(int rule) {
        LinearLayout side = new LinearLayout(getContext());
        side.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(side, params);
        return side;
    }

    public TextView setTitle(String title) {
        titleView.setText(title);
        return titleView;
    }

    /**
     * A back button on the left; the caller sets what it does.
     */
    public View addLeftBackImageButton() {
        Button back = textButton("返回", View.NO_ID);
        leftViews.addView(back);
        return back;
    }

    public void removeAllLeftViews() {
        leftViews.removeAllViews();
    }

    public Button addRightTextButton(String text, int id) {
        Button button = textButton(text, id);
        rightViews.addView(button);
        return button;
    }

    private Button textButton(String text, int id) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }
}
