package com.nortalor.ntcj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalor.ntcj.R;
import com.nortalor.ntcj.pojo.HomeGridMenuItem;

import java.util.List;

/**
 * The home page's menu grid: each entry's icon, title and description.
 */
public class HomeGridMenuAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<HomeGridMenuItem> items;

    public HomeGridMenuAdapter(Context context, List<HomeGridMenuItem> items) {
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
            convertView = inflater.inflate(R.layout.item_home_grid_menu, parent, false);
        }
        HomeGridMenuItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.menuIconIv)).setImageResource(item.getIcon());
        ((TextView) convertView.findViewById(R.id.menuTitleTv)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.menuDescTv)).setText(item.getDesc());
        return convertView;
    }
}
