/*
 * Checks the team orders under MyOrderMainFragment: the titles in each status tab, the empty view,
 * and the shop type popup. Picking a type in the popup sets the static ORDER_TYPE_INTO, reloads
 * every tab, and marks the chosen row by colour. setUp empties the static ORDER_TYPES, so the wait
 * for four types sees this run's load rather than one left over from earlier.
 */
package com.by.yuquan.app.myselft.myorder;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static com.by.yuquan.app.myselft.myorder.MyOrderMainFragmentTest.page;
import static com.by.yuquan.app.myselft.myorder.MyOrderMainFragmentTest.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.by.yuquan.app.AppTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MyTeamOrderFragmentTest extends StubServerTest {

    @Before
    public void setUp() throws Exception {
        MyOrderMainActivity.ORDER_TYPES = new ArrayList<>();
    }

    /** Shows each status tab and checks the titles of its orders. */
    private static void tabsShow(MyTeamOrderFragment team, List<?>... tabs) {
        // Each tab is clicked in turn, and its list must show exactly the expected titles.
        // order_empty must be visible only when that list is expected to be empty.
        for (int i = 0; i < tabs.length; i++) {
            click(team.myteamorder_tablayout.getTitleView(i));
            OrderListFragment list = page(team.myteamorder_viewpager, i);
            List<?> expected = tabs[i];
            waitUntil(() -> titles(list).equals(expected));
            assertEquals(expected.isEmpty() ? View.VISIBLE : View.GONE, list.getView().findViewById(R.id.order_empty).getVisibility());
        }
    }

    static RecyclerView openShopTypes(MyTeamOrderFragment team) {
        click(team.shaixuan_layout);
        // The popup is attached as its own window, so it is found as the last view
        // WindowManagerGlobal holds. The wait then ensures all four type rows are laid out.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        RecyclerView types = windows.get(windows.size() - 1).findViewById(R.id.oredtype_listview);
        waitUntil(() -> types.getChildCount() == 4);
        return types;
    }

    private static TextView type(RecyclerView types, int i) {
        // Each row of the type list is itself a TextView.
        return (TextView) types.getChildAt(i);
    }

    @Test
    public void statusTabsAndShopTypeChoiceReloadingEveryTab() {
        MyOrderMainFragment page = MyOrderMainFragmentTest.open();
        click(page.myorder_top_tablayout.getTitleView(1));
        MyTeamOrderFragment team = page(page.myorder_top_viewpager, 1);
        // The four shop types must be loaded into the static list before the tabs are checked.
        waitUntil(() -> MyOrderMainActivity.ORDER_TYPES.size() == 4);
        // The first list is all twelve team orders, and the other three tabs split them by status.
        tabsShow(team,
                asList("九阳豆浆机", "蓝月亮洗衣液", "良品铺子零食", "安踏运动鞋", "飞利浦电动牙刷", "百雀羚套装",
                        "农夫山泉整箱", "洁柔湿巾10包", "维达抽纸24包", "小米充电宝", "南极人纯棉T恤", "三只松鼠坚果礼盒"),
                asList("蓝月亮洗衣液", "安踏运动鞋", "农夫山泉整箱", "维达抽纸24包", "三只松鼠坚果礼盒"),
                asList("九阳豆浆机", "飞利浦电动牙刷", "百雀羚套装", "洁柔湿巾10包", "南极人纯棉T恤"),
                asList("良品铺子零食", "小米充电宝"));

        RecyclerView types = openShopTypes(team);
        assertEquals("唯品会", type(types, 3).getText().toString());
        click(type(types, 1));
        // Choosing row 1 stores the type value "2" in the static ORDER_TYPE_INTO, which later
        // order loads read.
        assertEquals("2", MyOrderMainActivity.ORDER_TYPE_INTO);
        // After the choice every tab reloads with only that shop's orders, and the last tab is
        // empty, so its empty view shows.
        tabsShow(team, asList("罗技无线鼠标", "京东京造枕头"), asList("京东京造枕头"), asList("罗技无线鼠标"), asList());

        types = openShopTypes(team);
        // Reopening the popup shows the chosen row in #FF5847 and the others in #333333.
        assertEquals(Color.parseColor("#FF5847"), type(types, 1).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), type(types, 0).getCurrentTextColor());
    }
}
