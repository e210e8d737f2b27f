/*
 * Covers MyFansListFragment against the stub server: its fan count header, tab switching, the
 * inviter link, and the entry into SearchFansActivity. It also covers that activity's search by
 * phone, with an empty input, one match and no match. open() treats both tab titles carrying their
 * counts as the sign that loading has finished. The inviter case needs a fresh fragment after
 * server.db changes.
 */
package com.by.yuquan.app.myselft.fans.v2;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.app.base.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFansListFragmentTest extends StubServerTest {
    /**
     * Builds a new container activity on every call. This lets a second call pick up changes made
     * to server.db in between.
     */
    private static MyFansListFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.intent(RuntimeEnvironment.getApplication(), MyFansListFragment.class)).setup().get();
        MyFansListFragment fragment = (MyFansListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> "专属粉丝（12）".contentEquals(fragment.stlTabLayout.getTitleView(0).getText())
                && "团队粉丝（5）".contentEquals(fragment.stlTabLayout.getTitleView(1).getText()));
        return fragment;
    }

    /**
     * Consumes the next started intent and checks that it targets MyFanDetailActivity with the
     * given uid extra.
     */
    private static void assertOpensDetail(Activity activity, int uid) {
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyFanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(uid, detail.getExtras().getInt("uid"));
    }

    @Test
    public void tabsHeaderInviterAndSearch() {
        MyFansListFragment fragment = open();
        assertEquals("12", fragment.tvMyFansNum.getText().toString());
        // Tapping the second tab title must move the view pager to page 1.
        click(fragment.stlTabLayout.getTitleView(1));
        assertEquals(1, fragment.vpViewPager.getCurrentItem());
        click(fragment.tvLookInviter);
        // The stub user starts with no referrer, so the inviter link only toasts.
        assertEquals("无邀请人", ShadowToast.getTextOfLatestToast());
        click(fragment.searchEdit);
        assertEquals(SearchFansActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // Giving the user referrer 10000 and opening a new fragment makes the same link open that
        // person's detail.
        server.db.getAsJsonObject("user").addProperty("referrer", 10000);
        MyFansListFragment invited = open();
        click(invited.tvLookInviter);
        assertOpensDetail(invited.getActivity(), 10000);

        SearchFansActivity search = Robolectric.setupActivity(SearchFansActivity.class);
        click(search.findViewById(R.id.search_btn));
        // An empty phone field toasts and starts no search.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_phone_edt)).setText("13900000185");
        click(search.findViewById(R.id.search_btn));
        RecyclerView results = search.findViewById(R.id.search_result_list);
        // The test waits for a laid-out child, not just an adapter item, because the row is
        // clicked next.
        waitUntil(() -> results.getChildCount() == 1);
        click(results.getChildAt(0));
        assertOpensDetail(search, 10005);
        ((EditText) search.findViewById(R.id.search_phone_edt)).setText("13911111111");
        click(search.findViewById(R.id.search_btn));
        waitUntil(() -> search.findViewById(R.id.search_empty).getVisibility() == View.VISIBLE);
        // A number with no match shows search_empty and leaves the adapter with no items.
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
