/*
 * Builds a home page section with a fixed grid of four service shortcuts and a
 * recommended-products list. onCreateView inflates the layout once and reuses it. findViews wires
 * the grid to a menu list, and the position of a click selects either a web page in
 * WebViewActivity or the phone dialer. Other code calls handleProductRecommends with product data
 * to show or hide the list area; it needs findViews to have run first so that the views it touches
 * are set.
 */
package com.nortalor.ntcj.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nortalor.ntcj.App;
import com.nortalor.ntcj.R;
import com.nortalor.ntcj.activity.WebViewActivity;
import com.nortalor.ntcj.adapter.CompetitiveProductsAdapter;
import com.nortalor.ntcj.adapter.HomeGridMenuAdapter;
import com.nortalor.ntcj.pojo.HomeGridMenuItem;
import com.nortalor.ntcj.pojo.HomeMenu;
import com.nortalor.ntcj.utils.view.DialogUtil;
import com.nortalor.ntcj.utils.view.ListScrollUtil;
import com.nortalor.ntcj.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view kept across onCreateView calls, so the layout is inflated only once per fragment
     * instance.
     */
    private View mBaseView;

    private HomeGridMenuAdapter homeGridMenuAdapter;
    private MyGridView gridview;

    private LinearLayout recommendedLayout;
    private View recommendedLine;
    private ListView goodsLv;

    /**
     * Decides in handleProductRecommends whether to create the adapter or to notify the existing
     * one.
     */
    private boolean isFirstUseAdapter = true;

    private DialogUtil dialogUtil;

    private App myApplication;

    private CompetitiveProductsAdapter competitiveProductsAdapter;

    /**
     * The same list the grid adapter shows, so a clicked position indexes straight into it.
     */
    private List<HomeGridMenuItem> gridMenuItems;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogUtil = new DialogUtil();
        myApplication = App.getInstance();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null root and then reused, so a previous parent must give
        // it up first; a view can have only one parent, and adding it again would throw.
        if (mBaseView==null){
            mBaseView=inflater.inflate(R.layout.fragment_home_reccoment_list, null);
        }
        ViewGroup parent = (ViewGroup)mBaseView.getParent();
        if(parent!=null){
            parent.removeView(mBaseView);
        }

        // Runs on every onCreateView, so the grid adapter and menu list are rebuilt each time even
        // though the root view is reused.
        findViews(mBaseView);
        initViews(mBaseView);
        return mBaseView;
    }

    private void initViews(View view) {

    }

    /**
     * Returns a new list of four items in display order: the first three carry a page URL and menu
     * codes 1 to 3, and the fourth carries only a phone number and code 4, which the click handler
     * treats separately.
     */
    private List<HomeGridMenuItem> getGridMenuItems() {

        // 燃气知识
        HomeGridMenuItem gasKnowledge = new HomeGridMenuItem();
        gasKnowledge.setTitle("燃气知识");
        gasKnowledge.setDesc("防患于未然");
        gasKnowledge.setUrl("http://app-server.example/html/ntcj/gasknowdge.html");
        gasKnowledge.setMenuCode(1);
        gasKnowledge.setIcon(R.mipmap.home_grid_menu_gas_knowdge);

        // 办事指南
        HomeGridMenuItem bizHandle = new HomeGridMenuItem();
        bizHandle.setTitle("办事指南");
        bizHandle.setDesc("省心、省时");
        bizHandle.setMenuCode(2);
        bizHandle.setUrl("http://app-server.example/html/ntcj/bizhandle.html");
        bizHandle.setIcon(R.mipmap.home_grid_menu_biz_handle);

        // 故障处理
        HomeGridMenuItem problemHandle = new HomeGridMenuItem();
        problemHandle.setTitle("故障处理");
        problemHandle.setDesc("安全又放心");
        problemHandle.setMenuCode(3);
        problemHandle.setUrl("http://app-server.example/html/ntcj/problemhandle.html");
        problemHandle.setIcon(R.mipmap.home_grid_menu_problem_handle);

        // 热线电话
        HomeGridMenuItem telNo = new HomeGridMenuItem();
        telNo.setTitle("服务热线");
        telNo.setDesc("联系我们");
        telNo.setMenuCode(4);
        telNo.setTelNo("01234567890");
        telNo.setIcon(R.mipmap.home_grid_menu_service_num);

        List<HomeGridMenuItem> list = new ArrayList<>();
        list.add(gasKnowledge);
        list.add(bizHandle);
        list.add(problemHandle);
        list.add(telNo);
        return list;
    }

    /**
     * 在网页中打开链接
     * @param url 要打开的地址
     */
    private void toWebView(String url) {
        // Opens WebViewActivity with the page address under "link_url" and the fixed value 5 under
        // "which_way".
        Intent intent = new Intent(getContext().getApplicationContext(), WebViewActivity.class);
        intent.putExtra("link_url", url) ;
        intent.putExtra("which_way", 5);
        startActivity(intent);
    }

    private void findViews(View view) {

        gridview = view.findViewById(R.id.gridview);

        gridMenuItems = getGridMenuItems();

        homeGridMenuAdapter = new HomeGridMenuAdapter(getActivity(), gridMenuItems);
        gridview.setAdapter(homeGridMenuAdapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Menu code 4 dials the item's number and any other code opens its URL; for
                // example, position 3 gets the hotline item with code 4 and goes to tel, while
                // position 0 has code 1 and opens its page.
                HomeGridMenuItem item = gridMenuItems.get(position);
                switch (item.getMenuCode()){
                    case 4:
                        tel(item.getTelNo());
                        break;
                    default:
                        toWebView(item.getUrl());
                        break;
                }
            }
        });


        //精品馆
        recommendedLayout = view.findViewById(R.id.recommendedLayout);
        recommendedLine = view.findViewById(R.id.recommendedLine);
        goodsLv = view.findViewById(R.id.goodsLv);

    }



    private void tel(String telNo) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intentTel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNo));
        intentTel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting an intent that no activity can handle throws ActivityNotFoundException, so the
        // dialer opens only when one resolves; otherwise the tap does nothing.
        if (isIntentAvailable(getActivity(), intentTel)) {
            startActivity(intentTel);
        }

    }

    /**
     * Asks the package manager for activities matching the intent; a non-empty result means at
     * least one can handle it.
     */
    public boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        return list.size() > 0;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 精品推荐
     */
    public void handleProductRecommends(List<HomeMenu> notices){
        // Null or empty data hides both the list area and its divider line; these views come from
        // findViews, so a call before onCreateView would hit null fields.
        if(notices==null || notices.size()==0){
            recommendedLayout.setVisibility(View.GONE);
            recommendedLine.setVisibility(View.GONE);
        }else{
            recommendedLayout.setVisibility(View.VISIBLE);
            recommendedLine.setVisibility(View.VISIBLE);

            // While the flag is set, a new adapter is built from this list and attached; otherwise
            // the existing adapter is only notified. Either way the list then goes through
            // ListScrollUtil.setListViewHeightBasedOnChildren again.
            if(isFirstUseAdapter) {
                // 第一次使用适配器
                competitiveProductsAdapter = new CompetitiveProductsAdapter(getActivity(), notices);
                goodsLv.setAdapter(competitiveProductsAdapter);
                ListScrollUtil.setListViewHeightBasedOnChildren(goodsLv);

            }else {
                competitiveProductsAdapter.notifyDataSetChanged();
                ListScrollUtil.setListViewHeightBasedOnChildren(goodsLv);
            }
        }
    }

}
