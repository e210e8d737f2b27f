/*
 * Opens the order page (MyOrderMainActivity with notmenu) and checks that both the own-order and
 * team-order lists narrow by a picked day and by an order number. It also checks that a shop type
 * chosen in the team filter carries over to the own orders. The tall h3000dp screen lets every row
 * be laid out, which titles() relies on. open, page and titles are shared with
 * MyTeamOrderFragmentTest.
 */
package com.by.yuquan.app.myselft.myorder;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MyOrderMainFragmentTest extends StubServerTest {
    /** The order page as the menu's amoy entry opens it. */
    static MyOrderMainFragment open() {
        // ORDER_TYPE_INTO is static and is set when a shop type is chosen, so it is emptied before
        // each opening to start unfiltered.
        MyOrderMainActivity.ORDER_TYPE_INTO = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderMainActivity.class).putExtra("notmenu", true);
        MyOrderMainActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class, intent).setup().get();
        return (MyOrderMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static <T> T page(ViewPager pager, int index) {
        // The adapter returns the fragment at the index. The unchecked cast lets each caller name
        // the type it expects.
        return (T) ((ViewPagerStateAdapter) pager.getAdapter()).getItem(index);
    }

    /** The titles of the rows the list shows (the screen is tall enough for all of them). */
    static List<String> titles(OrderListFragment list) {
        // Reads the laid-out children rather than the adapter data, so the result is only complete
        // when every row fits on screen.
        List<String> titles = new ArrayList<>();
        RecyclerView rows = list.getView().findViewById(R.id.order_listview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.order_title)).getText().toString());
        }
        return titles;
    }

    private static void pickDay(MyOrderMainFragment page, int day) {
        click(page.mView.findViewById(R.id.timeSearch_layout));
        assertEquals(View.VISIBLE, page.selectDate_layout.getVisibility());
        // The day callback is invoked directly with year 2020, month index 0 and the given day,
        // instead of tapping the calendar. The date layout must close afterwards.
        page.onSelectedDayChange(page.selectDate, 2020, 0, day);
        assertEquals(View.GONE, page.selectDate_layout.getVisibility());
    }

    private static void searchNumber(MyOrderMainFragment page, String number) {
        click(page.mView.findViewById(R.id.sousou_layout));
        // The search dialog's custom view is the EditText, and its positive button starts the
        // search.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(number);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void bothTabsNarrowByPickedDayAndOrderNumber() {
        MyOrderMainFragment page = open();
        OrderListFragment mine = page(page.myorder_top_viewpager, 0);
        waitUntil(() -> titles(mine).equals(asList("自购雨伞", "自购保温杯", "自购蓝牙耳机")));
        pickDay(page, 2);
        waitUntil(() -> titles(mine).equals(asList("自购蓝牙耳机")));
        // The number search replaces what the list shows: after day 2 showed only the earphones,
        // number 134623 shows the thermos cup.
        searchNumber(page, "134623");
        waitUntil(() -> titles(mine).equals(asList("自购保温杯")));

        click(page.myorder_top_tablayout.getTitleView(1));
        MyTeamOrderFragment team = page(page.myorder_top_viewpager, 1);
        OrderListFragment all = page(team.myteamorder_viewpager, 0);
        // Twelve orders: both pages of the list.
        waitUntil(() -> titles(all).size() == 12);
        pickDay(page, 5);
        waitUntil(() -> titles(all).equals(asList("飞利浦电动牙刷", "百雀羚套装")));
        searchNumber(page, "063352");
        waitUntil(() -> titles(all).equals(asList("飞利浦电动牙刷")));
        // Filtering the team tab leaves the own-order list with its earlier search result.
        assertEquals(asList("自购保温杯"), titles(mine));

        // 京东 picked in the team filter: the own orders follow it.
        click(MyTeamOrderFragmentTest.openShopTypes(team).getChildAt(1));
        click(page.myorder_top_tablayout.getTitleView(0));
        waitUntil(() -> titles(mine).equals(asList("自购京东大米")));
    }
}
