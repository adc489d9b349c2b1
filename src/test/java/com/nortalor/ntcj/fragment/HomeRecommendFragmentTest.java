/*
 * Tests the Home tab after a sign-in against the stub server. It checks the four grid entries and
 * their texts and icons, the web pages the first three entries open, the hotline entry that dials
 * only when some activity handles the dial intent, the recommended section's visibility, and the
 * height the list helper gives a list of fixed-ratio rows.
 */
package com.nortalor.ntcj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortalor.ntcj.AppTestCase;
import com.nortalor.ntcj.R;
import com.nortalor.ntcj.activity.WebViewActivity;
import com.nortalor.ntcj.pojo.HomeMenu;
import com.nortalor.ntcj.utils.GoldUtil;
import com.nortalor.ntcj.utils.view.ListScrollUtil;
import com.seltaza.igas.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeRecommendFragmentTest extends AppTestCase {

    /** Starts the app fresh and signs in: the main page opens on the Home tab. */
    private static MainActivity start() throws Exception {
        // The tab index lives in GoldUtil's shared instance, so it is set to 0 before signing in
        // so that the main page opens on Home whatever a previous test left there.
        GoldUtil.getGoldUtils().setFragmentIndex(0);
        return signIn();
    }

    @Test
    public void signingInOpensTheHomeTabWithItsFourEntries() throws Exception {
        MainActivity main = start();
        // The fragment in the main container is the one shown, and the Home tab's text takes the
        // theme colour, which marks it as the selected tab.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContent).isVisible());
        TextView homeTab = main.findViewById(R.id.homeTab);
        assertEquals(ContextCompat.getColor(main, R.color.app_color_theme), homeTab.getCurrentTextColor());

        GridView grid = main.findViewById(R.id.gridview);
        List<String> shown = new ArrayList<>();
        // Each grid child gives two texts, a title and then a description, and must carry an icon,
        // so four entries give the eight strings below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.addAll(texts(grid.getChildAt(i)));
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.menuIconIv)).getDrawable());
        }
        assertEquals(Arrays.asList("燃气知识", "防患于未然", "办事指南", "省心、省时",
                "故障处理", "安全又放心", "服务热线", "联系我们"), shown);
    }

    @Test
    public void entriesOpenTheirPagesAndTheHotlineDialsOnlyWhenADialerResolves() throws Exception {
        MainActivity main = start();
        GridView grid = main.findViewById(R.id.gridview);
        // The first three entries open WebViewActivity, and each link is a fixed host followed by
        // this page name and ".html".
        String[] pages = {"gasknowdge", "bizhandle", "problemhandle"};
        Intent web = null;
        for (int i = 0; i < pages.length; i++) {
            // Passing the index as the id as well mimics a tap on that entry.
            grid.performItemClick(grid.getChildAt(i), i, i);
            web = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("http://app-server.example/html/ntcj/" + pages[i] + ".html", web.getStringExtra("link_url"));
        }
        // Opens the last web intent, for the third entry, and checks that the page loads exactly
        // the URL it was given.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(web.getStringExtra("link_url"), shadowOf(webView).getLastLoadedUrl());

        // No activity handles the dial intent yet, so tapping the hotline entry must start
        // nothing.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01234567890"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "com.example.dialer.Dial";
        // Registers a handler for exactly this dial intent, so that from now on the same tap must
        // start it with that tel URI.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:01234567890", started.getDataString());
    }

    @Test
    public void recommendedSectionShowsItsItemsAndHidesForNoneOrEmpty() throws Exception {
        MainActivity main = start();
        HomeRecommendFragment home = (HomeRecommendFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContent);
        View layout = main.findViewById(R.id.recommendedLayout);
        View line = main.findViewById(R.id.recommendedLine);
        ListView goods = main.findViewById(R.id.goodsLv);
        // Runs once for null and once for an empty list, so both count as nothing to show.
        for (List<HomeMenu> none : Arrays.asList(null, new ArrayList<HomeMenu>())) {
            // Two items are shown first on each pass, so the GONE checks that follow must come
            // from the empty input and not from a section that was hidden before.
            home.handleProductRecommends(Arrays.asList(menu("阶梯气价", "一户一表"), menu("安检预约", "上门服务")));
            idle();
            assertEquals(View.VISIBLE, layout.getVisibility());
            assertEquals(View.VISIBLE, line.getVisibility());
            assertEquals(Arrays.asList("阶梯气价", "一户一表", "安检预约", "上门服务"), texts(goods));

            home.handleProductRecommends(none);
            assertEquals(View.GONE, layout.getVisibility());
            assertEquals(View.GONE, line.getVisibility());
        }
    }

    /** Rows that are half as tall as they are wide, as a title that wraps at the list's width is. */
    @Test
    public void listShownOnlyNowIsAsTallAsItsRowsAtItsWidth() throws Exception {
        MainActivity main = start();
        ListView goods = main.findViewById(R.id.goodsLv);
        // Each row is built fresh with no recycling, because only the row height matters here.
        goods.setAdapter(new ArrayAdapter<Integer>(main, 0, Arrays.asList(1, 2)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView row = new ImageView(getContext());
                row.setAdjustViewBounds(true);
                // A 100 by 50 bitmap with adjusted view bounds makes each row half as tall as it
                // is wide; a list 600 pixels wide would get rows 300 pixels tall.
                row.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
                return row;
            }
        });
        // The section is made visible only now, so the helper runs on a list that had no earlier
        // height of its own.
        main.findViewById(R.id.recommendedLayout).setVisibility(View.VISIBLE);
        ListScrollUtil.setListViewHeightBasedOnChildren(goods);
        idle();
        assertEquals(2, goods.getChildCount());
        // The first row's height must be half the list's width.
        assertEquals(goods.getWidth() / 2, goods.getChildAt(0).getHeight());
        // The list must end exactly at the second row's bottom, neither cutting it off nor leaving
        // space below it.
        assertEquals(goods.getChildAt(1).getBottom(), goods.getHeight());
    }

    /**
     * Builds a recommended item with just a title and a description.
     */
    private static HomeMenu menu(String title, String desc) {
        HomeMenu menu = new HomeMenu();
        menu.setTitle(title);
        menu.setDesc(desc);
        return menu;
    }
}
