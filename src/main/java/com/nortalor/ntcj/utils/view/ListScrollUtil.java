package com.nortalor.ntcj.utils.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Helpers for lists inside a ScrollView.
 */
public class ListScrollUtil {

    /**
     * Makes the ListView as tall as all its rows and the dividers between them, so it shows
     * every row inside a ScrollView. Call it after setting or changing the adapter.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Rows are measured at the list's width, so text that wraps there counts all its lines. A
        // list not laid out yet (shown only now) gets its width by measuring the nearest laid-out
        // view above it.
        View laidOut = listView;
        while (laidOut.getWidth() == 0 && laidOut.getParent() instanceof View) {
            laidOut = (View) laidOut.getParent();
        }
        if (laidOut != listView) {
            laidOut.measure(View.MeasureSpec.makeMeasureSpec(laidOut.getWidth(), View.MeasureSpec.EXACTLY), 0);
        }
        int width = listView.getMeasuredWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0),
                width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
