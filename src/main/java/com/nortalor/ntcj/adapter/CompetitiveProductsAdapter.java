package com.nortalor.ntcj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortalor.ntcj.R;
import com.nortalor.ntcj.pojo.HomeMenu;

import java.util.List;

/**
 * The home page's recommended list: each item's title and short description.
 */
public class CompetitiveProductsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<HomeMenu> items;

    public CompetitiveProductsAdapter(Context context, List<HomeMenu> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_competitive_product, parent, false);
        }
        HomeMenu item = items.get(position);
        ((TextView) convertView.findViewById(R.id.productTitleTv)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.productDescTv)).setText(item.getDesc());
        return convertView;
    }
}
