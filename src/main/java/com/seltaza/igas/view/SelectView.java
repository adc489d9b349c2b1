/*
 * A filter panel, inflated into this FrameLayout, where the user types a user number, user name
 * and address and picks a meter type from a grid. Grid taps only record the selected position in
 * the adapter. The confirm button reads all inputs and hands them to the SelectCallback, the reset
 * button clears them, and tapping meter_select hides the panel and reports a cancel. setData()
 * fills the grid, and setCallback() must be called for any result to leave the view.
 */
package com.seltaza.igas.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltaza.igas.R;
import com.seltaza.igas.entity.MctProductConfigBean;
import com.seltaza.igas.entity.MctProductConfigResp;
import com.seltaza.igas.enums.MeterTypeEnum;
import com.seltaza.igas.ui.adapter.MeterTypeAdapter;
import com.seltaza.igas.utils.KeyBoardUtils;
import com.seltaza.igas.utils.StringUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectView extends FrameLayout {
    @BindView(R.id.userno_et)
    EditText userNoEt;
    @BindView(R.id.username_et)
    EditText userNameEt;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.option_business_type_gv)
    GridView typeGv;

    /**
     * Holds the grid's items and the selected position, where -1 means no type is chosen.
     */
    private MeterTypeAdapter typeAdapter;

    private SelectCallback callback;

    public SelectView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @OnClick(R.id.meter_select)
    void emptyClick() {
        // Unlike onSearchClick(), this path hides the panel itself before closing the keyboard and
        // notifying selectCancel().
        setVisibility(GONE);
        KeyBoardUtils.closeKeyboard(userNameEt, getContext());
        if (callback != null) {
            callback.selectCancel();
        }
    }

    private void initView(Context context) {
        // Passing this as root attaches the layout's views as children, so ButterKnife.bind(this)
        // can find them in this view.
        LayoutInflater.from(context).inflate(R.layout.popwindow_meter_option, this);
        ButterKnife.bind(this);
        typeAdapter = new MeterTypeAdapter(context, null);
        typeGv.setAdapter(typeAdapter);
        typeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                typeAdapter.setSelectedPosition(position);
            }
        });
    }

    @OnClick(R.id.sure_btn)
    void onSearchClick(View view) {
        String userName = StringUtils.trimNull(userNameEt.getText().toString());
        String userNo = StringUtils.trimNull(userNoEt.getText().toString());
        String address = StringUtils.trimNull(addressEt.getText().toString());
        MeterTypeEnum meterType = null;
        // With no grid item selected, meterType stays null and is passed on as null.
        if (typeAdapter.getSelectedPosition() != -1) {
            meterType = typeAdapter.getItem(typeAdapter.getSelectedPosition());
        }
        KeyBoardUtils.closeKeyboard(userNameEt, getContext());
        if (callback != null) {
            // Arguments go by position: userNo fills meterNo and userName fills tmId in the
            // callback's parameter names. The panel stays visible here.
            callback.selectCondition(meterType, userNo, userName, address);
        }
    }

    @OnClick(R.id.restore_btn)
    void onResetClick(View view) {
        if (typeAdapter != null) {
            // Reset only clears the selection and the three fields, and it notifies no callback.
            typeAdapter.setSelectedPosition(-1);
        }
        userNameEt.setText("");
        userNoEt.setText("");
        addressEt.setText("");
    }

    public void setData(MctProductConfigResp resp) {
        List<MctProductConfigBean> data = resp.getData();
        // Sorts the response's own list in place by ascending rank. It then appends one blank
        // MctProductConfigBean at the end, so that list gains one entry before the adapter
        // receives it.
        Collections.sort(data, new Comparator<MctProductConfigBean>() {
            @Override
            public int compare(MctProductConfigBean o1, MctProductConfigBean o2) {
                return o1.getRank().compareTo(o2.getRank());
            }
        });

        data.add(new MctProductConfigBean());
        typeAdapter.setData(data);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public interface SelectCallback {
        public void selectCondition(MeterTypeEnum mType, String meterNo, String tmId, String address);

        public void selectCancel();
    }
}
