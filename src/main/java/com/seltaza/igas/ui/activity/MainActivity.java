package com.seltaza.igas.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.nortalor.ntcj.fragment.HomeRecommendFragment;
import com.nortalor.ntcj.fragment.MineFragment;
import com.nortalor.ntcj.utils.GoldUtil;
import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.ToolUtils;

/**
 * The main page, which the app starts on.
 */
public class MainActivity extends MyBasePage {

    /**
     * The tabs' pages by GoldUtil's fragment index: 0 home, 1 mine.
     */
    private Fragment[] fragments = {new HomeRecommendFragment(), new MineFragment()};

    private TextView[] tabs;

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void getTagName() {
        TAG = MainActivity.class.getSimpleName();
    }

    @Override
    protected String navTitle() {
        return getString(R.string.appName);
    }

    @Override
    public void initView() {
        // The main page is for a signed-in user: anyone else goes to the login page first.
        if (!ToolUtils.isLogin(this)) {
            toActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        super.initView();
        // The main page has no page to go back to.
        getmTopBar().removeAllLeftViews();
        tabs = new TextView[]{findViewById(R.id.homeTab), findViewById(R.id.mineTab)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFragment(index);
                }
            });
        }
        showFragment(GoldUtil.getGoldUtils().getFragmentIndex());
    }

    /**
     * Shows the tab's page, colours its tab and keeps the index in GoldUtil.
     */
    private void showFragment(int index) {
        GoldUtil.getGoldUtils().setFragmentIndex(index);
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContent, fragments[index]).commit();
        for (int i = 0; i < tabs.length; i++) {
            int color = i == index ? R.color.app_color_theme : R.color.text_gray;
            tabs[i].setTextColor(ContextCompat.getColor(this, color));
        }
    }

    @Override
    protected void leftBtnClicked() {
    }
}
