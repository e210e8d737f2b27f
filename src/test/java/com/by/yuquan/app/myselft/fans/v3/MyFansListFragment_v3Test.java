/*
 * Exercises MyFansListFragment_v3 against the stub server: the direct, indirect and total counts,
 * filtering by group, sorting by order count, phone search with its empty view, and the referrer
 * link. The tall h2000dp screen lets every row be laid out as a child, which tapAndSee needs
 * because it reads getChildAt(i). setUp waits for the total of 17 before each test.
 */
package com.by.yuquan.app.myselft.fans.v3;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.AppTestSupport;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.StubServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyFansListFragment_v3Test extends StubServerTest {
    /**
     * Host activity; the controls are looked up through it by id.
     */
    private FragmentActivity activity;
    private MyFansListFragment_v3 fragment;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.intent(RuntimeEnvironment.getApplication(), MyFansListFragment_v3.class)).setup().get();
        fragment = (MyFansListFragment_v3) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> "17".contentEquals(fragment.myfans_all.getText()));
    }

    /** Taps the view and waits until the list shows these fans first, and no more than them. */
    private void tapAndSee(int id, String... names) {
        click(activity.findViewById(id));
        waitUntil(() -> {
            // The count must equal the number of names exactly. This rejects a list that merely
            // starts with them.
            if (fragment.fans_listview.getAdapter().getItemCount() != names.length) {
                return false;
            }
            for (int i = 0; i < names.length; i++) {
                View row = fragment.fans_listview.getChildAt(i);
                // A null child means the row is not laid out yet, so polling goes on instead of
                // failing.
                if (row == null || !names[i].contentEquals(((TextView) row.findViewById(R.id.fan_name)).getText())) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void countsFiltersSortSearchEmptyViewAndReferrer() {
        assertEquals("12", fragment.myfans_zhitui.getText().toString());
        assertEquals("5", fragment.myfans_jiantui.getText().toString());
        // The indirect group holds the five fans counted in myfans_jiantui.
        tapAndSee(R.id.jiantui_fans_layout, "沈南南", "韩梅梅", "杨洋洋", "朱小猪", "秦时月");
        // Order count, down then up.
        tapAndSee(R.id.search_result_ddsl_layout, "杨洋洋", "朱小猪", "沈南南", "秦时月", "韩梅梅");
        // Tapping the same sort control again reverses the order of the same five fans.
        tapAndSee(R.id.search_result_ddsl_layout, "韩梅梅", "秦时月", "沈南南", "朱小猪", "杨洋洋");

        click(activity.findViewById(R.id.seach_fans_btn));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fragment.search_value_edt.setText("13900000185");
        // With the indirect group still chosen this number matches nobody. After 全部 is chosen, the
        // same number finds 孙悟净.
        tapAndSee(R.id.seach_fans_btn);
        assertEquals(View.VISIBLE, fragment.nodataLayout.getVisibility());
        assertEquals("暂无数据", fragment.tvNodataTxt.getText().toString());
        click(activity.findViewById(R.id.all_fan));
        waitUntil(() -> fragment.fans_listview.getAdapter().getItemCount() >= 10);
        // Choosing all fans also empties the search field. The wait above accepts any first page
        // of at least 10 rows.
        assertEquals("", fragment.search_value_edt.getText().toString());
        fragment.search_value_edt.setText("13900000185");
        tapAndSee(R.id.seach_fans_btn, "孙悟净");
        assertEquals(View.GONE, fragment.nodataLayout.getVisibility());

        click(activity.findViewById(R.id.look_myreferrer_layout));
        assertEquals("无邀请人", ShadowToast.getTextOfLatestToast());
        // The referrer is written to server.db before the direct fans are loaded. The later tap on
        // the referrer layout then opens uid 10000 instead of toasting.
        server.db.getAsJsonObject("user").addProperty("referrer", 10000);
        // Direct fans: both pages, the second loaded as the end of the first shows.
        click(activity.findViewById(R.id.zhishu_fans_layout));
        // Twelve matches the direct count checked at the start, so both pages must have loaded.
        waitUntil(() -> fragment.fans_listview.getAdapter().getItemCount() == 12);
        click(activity.findViewById(R.id.look_myreferrer_layout));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(10000, detail.getExtras().getInt("uid"));
    }
}
