/*
 * Shows a sort bar for a fans search and reports the chosen sort to whoever registers an
 * OnsortClickLister. Two of the four sort buttons open a popup list built by setSortAll or
 * setSortLevels. The other two toggle between two directions and remember the current one in their
 * layout view's tag. Every choice is reported as a (type, index) pair, and the arrow images and
 * label colors are swapped to show which sort is active. A popup exists only after its setter is
 * called, so tapping its button does nothing until then.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

public class SearchFansViewFragment extends BaseFragment {
  @BindView(R.id.search_result_zh_img)
  ImageView search_result_zh_img;
  @BindView(R.id.yongjin_1)
  ImageView yongjin_1;
  @BindView(R.id.yongjin_2)
  ImageView yongjin_2;
  @BindView(R.id.xiaoliang_1)
  ImageView xiaoliang_1;
  @BindView(R.id.xiaoliang_2)
  ImageView xiaoliang_2;
  @BindView(R.id.yhdj_1)
  ImageView yhdj_1;
  @BindView(R.id.search_result_zh_text) TextView search_result_zh_text;
  @BindView(R.id.search_result_yjbl_txt) TextView search_result_yjbl_txt;
  @BindView(R.id.search_result_ddsl_txt) TextView search_result_ddsl_txt;
  @BindView(R.id.search_result_yhdj_txt) TextView search_result_yhdj_txt;
  @BindView(R.id.search_result_zh_layout) LinearLayout search_result_zh_layout;
  @BindView(R.id.sort_layout) LinearLayout sort_layout;
  @BindView(R.id.search_result_zongzhuan_layout)
  LinearLayout search_result_zongzhuan_layout;
  @BindView(R.id.search_result_ddsl_layout) LinearLayout search_result_ddsl_layout;
  @BindView(R.id.search_result_yhdj_layout) LinearLayout search_result_yhdj_layout;

  /**
   * Built by setSortAll and setSortLevels respectively, and null until then; onSortClick checks
   * for null before showing either one.
   */
  private AutoPopupCheckboxView zonghe_MiddlePopup;// 综合排序中间弹窗
  private AutoPopupCheckboxView dengji_MiddlePopup;// 等级排序中间弹窗
  /**
   * The option lists last handed to the setters. Each popup is built from the list passed in at
   * that time, so replacing a list later needs another setter call to rebuild its popup.
   */
  LinkedList<SortModel> sortAll = new LinkedList<>();
  LinkedList<SortModel> sortLevels = new LinkedList<>();
  @Override public @Nullable View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflates without a parent, so the root's layout parameters are not taken from a container.
    // ButterKnife then binds the annotated fields and onSortClick. mView and unbinder are
    // inherited from BaseFragment.
    mView =
        LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout, null);
    unbinder = ButterKnife.bind(this, mView);

    return mView;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
  
  /**
   * Rebuilds the popup opened from search_result_zh_layout on each call, sized to the full screen
   * from the display metrics. It calls getActivity() directly, so it must run while the fragment
   * is attached. It must also run after onCreateView, because the dismiss listener touches a bound
   * image.
   */
  public void setSortAll(LinkedList<SortModel> sortAll) {
    this.sortAll = sortAll;
    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels, dm.heightPixels,sortAll);
    // Any dismissal, whether by a pick or otherwise, puts the arrow back to the up image that was
    // swapped in when the popup was shown.
    zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
      }
    });
    zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {

      // Reports type 1 with the picked index, then closes the popup; the sort listener is
      // optional.
      @Override public void click(int index) {
        if (onsortClickLister != null) {
          onsortClickLister.onclick(1, index);
        }
        zonghe_MiddlePopup.dismiss();
      }
    });
  }

  /**
   * Built the same way as in setSortAll, but for the popup opened from search_result_yhdj_layout.
   * It has the same attachment and ordering requirements.
   */
  public void setSortLevels(LinkedList<SortModel> sortLevels) {
    this.sortLevels = sortLevels;
    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels, dm.heightPixels,sortLevels);
    dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
      }
    });
    dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {

      @Override public void click(int index) {
        // Closes the popup before reporting type 4 with the picked index, the reverse of the order
        // used for type 1.
        dengji_MiddlePopup.dismiss();
        if (onsortClickLister != null) {
          onsortClickLister.onclick(4, index);
        }
      }
    });
  }

  private OnsortClickLister onsortClickLister;

  public void setOnsortClickLister(OnsortClickLister onsortClickLister) {
    this.onsortClickLister = onsortClickLister;
  }

  /**
   * Handles all four sort buttons. The popups send type 1 or 4 with a popup index; the two toggles
   * below send type 2 or 3 with a fixed direction code.
   */
  @OnClick({ R.id.search_result_zh_layout, R.id.search_result_zongzhuan_layout,
      R.id.search_result_ddsl_layout, R.id.search_result_yhdj_layout })
  public void onSortClick(View view) {
    switch (view.getId()) {
      // 综合
      case R.id.search_result_zh_layout:
        // Shows the popup only when it exists, is not already open and its isSwitch() returns
        // true. While it is open the arrow shows the down image.
        if (zonghe_MiddlePopup != null && !zonghe_MiddlePopup.isShowing()) {
          if (zonghe_MiddlePopup.isSwitch()) {
            search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
            zonghe_MiddlePopup.show(sort_layout);
          }
        }
        break;
      case R.id.search_result_zongzhuan_layout:
        // The tag holds the current direction. Any tag other than "1", including on the first tap,
        // sets "1" and sends (2, 1). The next tap sees "1", sets "0" and sends (2, 2), so taps
        // alternate 1, 2, 1, 2.
        if ("1".equals(search_result_zongzhuan_layout.getTag())) {
          search_result_zongzhuan_layout.setTag("0");
          yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
          yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
          if (onsortClickLister != null) {
            onsortClickLister.onclick(2, 2);
          }
        } else {
          yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
          yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
          search_result_zongzhuan_layout.setTag("1");
          if (onsortClickLister != null) {
            onsortClickLister.onclick(2, 1);
          }
        }
        // Highlights this label and resets search_result_ddsl_txt and its arrows, so only one of
        // the two toggles looks active; the popup buttons are left unchanged.
        search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
        search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
        xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
        xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
        break;
      // 订单数量
      case R.id.search_result_ddsl_layout:
        // The same toggle with its own tag: the first tap, or any tag other than "1", sends (3,
        // 3), and the next tap sends (3, 4).
        if ("1".equals(search_result_ddsl_layout.getTag())) {
          search_result_ddsl_layout.setTag("0");
          xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
          xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
          if (onsortClickLister != null) {
            onsortClickLister.onclick(3, 4);
          }
        } else {
          search_result_ddsl_layout.setTag("1");
          xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
          xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
          if (onsortClickLister != null) {
            onsortClickLister.onclick(3, 3);
          }
        }
        // Resets the other toggle's arrows and label color so that only this one looks selected.
        yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
        yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
        search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
        search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
        break;
      // 等级
      case R.id.search_result_yhdj_layout:
        // Same guard as for the first popup; the label color and arrow change only when the popup
        // actually opens.
        if (dengji_MiddlePopup != null && !dengji_MiddlePopup.isShowing()) {
          if (dengji_MiddlePopup.isSwitch()) {
            search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
            yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
            dengji_MiddlePopup.show(sort_layout);
          }
        }
        break;
    }
  }

  /**
   * Callback for the chosen sort. type names the button (1 to 4 in onSortClick order). index is
   * either the popup position or the direction code 1 to 4 described above.
   */
  public interface OnsortClickLister {
    public void onclick(int type, int index);
  }
}
