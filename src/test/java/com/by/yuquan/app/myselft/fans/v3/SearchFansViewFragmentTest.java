/*
 * Checks, without the stub server, that SearchFansViewFragment reports each tap on its sort
 * controls and each popup choice to its listener as a type and an index. Two controls report on
 * direct taps, tapped twice each, and two open popups filled with SortModel lists. The single
 * expected list fixes both the values and the order of all six reports.
 */
package com.by.yuquan.app.myselft.fans.v3;

import static com.by.yuquan.app.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.home.search.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchFansViewFragmentTest {
    private FragmentActivity activity;

    /**
     * Builds SortModel entries that pass each name as both of their constructor arguments.
     */
    private static LinkedList<SortModel> models(String... names) {
        LinkedList<SortModel> models = new LinkedList<>();
        for (String name : names) {
            models.add(new SortModel(name, name));
        }
        return models;
    }

    /** Opens the popup by its control and taps its row. */
    private void choose(int control, int row) {
        click(activity.findViewById(control));
        // The popup is taken as the latest popup window the application shadow has seen. Its rows
        // sit inside the first child of the content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(row));
        // Choosing a row must also close the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void controlsAndPopupsReportTypeAndIndex() {
        activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.intent(RuntimeEnvironment.getApplication(), SearchFansViewFragment.class)).setup().get();
        SearchFansViewFragment fragment = (SearchFansViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        List<String> reports = new ArrayList<>();
        // Each report is recorded as "type,index" so the whole sequence can be compared in one
        // assertion.
        fragment.setOnsortClickLister((type, index) -> reports.add(type + "," + index));
        fragment.setSortAll(models("综合排序", "最新注册", "最早注册"));
        fragment.setSortLevels(models("等级从高到低", "等级从低到高"));

        click(activity.findViewById(R.id.search_result_zongzhuan_layout));
        click(activity.findViewById(R.id.search_result_zongzhuan_layout));
        click(activity.findViewById(R.id.search_result_ddsl_layout));
        click(activity.findViewById(R.id.search_result_ddsl_layout));
        choose(R.id.search_result_zh_layout, 2);
        choose(R.id.search_result_yhdj_layout, 1);
        // The zongzhuan control reports type 2 with index 1, then 2 on the second tap, and ddsl
        // reports type 3 with 3 then 4. The popups report types 1 and 4 with the tapped row's
        // position, 2 and 1.
        assertEquals(Arrays.asList("2,1", "2,2", "3,3", "3,4", "1,2", "4,1"), reports);
    }
}
