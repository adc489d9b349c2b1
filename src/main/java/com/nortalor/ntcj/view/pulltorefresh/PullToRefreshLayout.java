package com.nortalor.ntcj.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps one scrolling view. Pulled down at its top past a threshold it calls onRefresh, pulled up
 * at its end past the threshold it calls onLoadMore; a header or footer says what a release does,
 * until refreshFinish() hides them again.
 */
public class PullToRefreshLayout extends LinearLayout {

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int threshold;
    private float downY;
    private OnRefreshListener onRefreshListener;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = tip(context);
        footer = tip(context);
    }

    private static TextView tip(Context context) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setVisibility(GONE);
        return tip;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Ends a refresh or a load: the header and footer go away.
     */
    public void refreshFinish() {
        show(header, 0, null);
        show(footer, 0, null);
    }

    private View content() {
        return getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && !content().canScrollVertically(-1)
                    || dy < -touchSlop && !content().canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                show(header, pulled, pulled >= threshold ? "释放立即刷新" : "下拉刷新");
                show(footer, -pulled, -pulled >= threshold ? "释放立即加载" : "上拉加载更多");
                break;
            case MotionEvent.ACTION_UP:
                if (pulled >= threshold && onRefreshListener != null) {
                    show(header, threshold, "正在刷新…");
                    onRefreshListener.onRefresh(this);
                } else if (-pulled >= threshold && onRefreshListener != null) {
                    show(footer, threshold, "正在加载…");
                    onRefreshListener.onLoadMore(this);
                } else {
                    refreshFinish();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                refreshFinish();
                break;
        }
        return true;
    }

    /**
     * Shows the tip at the given height with the text, or hides it when the height isn't positive.
     */
    private void show(TextView tip, float height, String text) {
        tip.setText(text);
        tip.setVisibility(height > 0 ? VISIBLE : GONE);
        tip.getLayoutParams().height = (int) Math.max(height, 0);
        tip.requestLayout();
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
