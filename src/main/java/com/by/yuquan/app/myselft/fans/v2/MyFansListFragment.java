/*
 * Hosts the fan list: a header showing the fan count, a search box and an inviter button, plus two
 * pager tabs. onViewCreated sets the title, turns the search field into a tap target, registers
 * with EventBus, and builds two ExclusiveTeamFansFragment pages with "tab" set to "self" and
 * "team", linked to the SlidingTabLayout. EventBus Messages with what 70, 84 and 85 arrive on the
 * main thread and update the avatar, counts and tab titles; message 70 also stores referrer, which
 * the inviter button reads to open MyFanDetailActivity. The registration is removed in onDestroy.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的粉丝列表
 */
public class MyFansListFragment extends BaseFragment {
	/**
	 * 是跳转进入粉丝界面第一次,默认true
	 */
	public boolean isFansFirst = true;
	@BindView(R.id.titleBar_back)
	LinearLayout titleBarBack;
	@BindView(R.id.tv_myFansNum)
	TextView tvMyFansNum;
	@BindView(R.id.tv_lookInviter)
	TextView tvLookInviter;
	@BindView(R.id.riv_userImg)
	RoundImageView rivUserImg;
	@BindView(R.id.collapsing_tool_bar)
	CollapsingToolbarLayout collapsingToolBar;
	@BindView(R.id.stl_tabLayout)
	SlidingTabLayout stlTabLayout;
	@BindView(R.id.appbar)
	AppBarLayout appbar;
	@BindView(R.id.vp_viewPager)
	ViewPager vpViewPager;
	@BindView(R.id.search_edit)
	EditText searchEdit;
	/**
	 * Replaced in initViewPager; list index equals page index, and the event handler relies on
	 * that order when it updates titles 0 and 1.
	 */
	private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
	private ArrayList<String> list_Title = new ArrayList<>();
	/**
	 * 邀请人id
	 */
	private String referrer="";

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The views must be bound to mView before it is returned, because onViewCreated uses the
		// bound fields immediately.
		View mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_fanslist, null);
		unbinder = ButterKnife.bind(this, mView);
		return mView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.titleBar_title)).setText("我的粉丝");
		// initView registers with EventBus, so events posted before this point are not received.
		initView();
		initViewPager();
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		// Back closes the whole host activity, not only this fragment.
		titleBarBack.setOnClickListener(view -> getActivity().finish());
		searchEdit.setHint("输入手机号搜索");
		// With focus disabled, a tap cannot open the keyboard and is handled as a click that
		// starts SearchFansActivity.
		searchEdit.setFocusable(false);//设置输入框不可聚焦，即失去焦点和不可编辑
		searchEdit.setLongClickable(false);
		EventBus.getDefault().register(this);
	}

	/**
	 * @describe 初始化ViewPager，ViewPager和TabLayout建立关联
	 */
	private void initViewPager() {
		fragmentList = new ArrayList<>();
		list_Title = new ArrayList<>();
		list_Title.add("专属粉丝");
		list_Title.add("团队粉丝");
		// Page 0 gets tab "self" and title "专属粉丝"; page 1 gets tab "team" and title "团队粉丝".
		ExclusiveTeamFansFragment oneFollowUserFragment = new ExclusiveTeamFansFragment();
		Bundle bundleOne = new Bundle();
		bundleOne.putString("tab", "self");
		oneFollowUserFragment.setArguments(bundleOne);
		fragmentList.add(oneFollowUserFragment);
		ExclusiveTeamFansFragment otherFollowUserFragment = new ExclusiveTeamFansFragment();
		Bundle bundleOther = new Bundle();
		bundleOther.putString("tab", "team");
		otherFollowUserFragment.setArguments(bundleOther);
		fragmentList.add(otherFollowUserFragment);
		// The child fragment manager makes the pages belong to this fragment rather than to the
		// activity.
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, list_Title);
		vpViewPager.setAdapter(pagerAdapter);
		// The tab strip is attached after the pager already has its adapter.
		stlTabLayout.setViewPager(vpViewPager);
	}

	@OnClick({R.id.search_edit,R.id.rl_search,R.id.tv_lookInviter,R.id.riv_userImg})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_search:
			case R.id.search_edit:
				// Both the field and its container open the same search screen; the click is
				// skipped when isFastClick() returns false.
				if(!ClickUtils.isFastClick())return;
				startActivity(new Intent(getContext(), SearchFansActivity.class));
				break;
			case R.id.riv_userImg:
				// The avatar is bound for clicks, but clicking it does nothing.
				break;
			case R.id.tv_lookInviter:
				if(!ClickUtils.isFastClick())return;
				// "0" means there is no inviter. The initial "" and the "null" text produced by a
				// missing key fail Integer.valueOf, so the click does nothing and shows no toast.
				if("0".equals(referrer)){
					Toast toast = Toast.makeText(getContext(), "无邀请人",  Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else{
					int uid = 0;
					try{
						uid = Integer.valueOf(referrer);
					}catch (Exception e){
						return;
					}
					// For example, referrer "123" gives uid 123, which MyFanDetailActivity reads
					// back with getInt("uid").
					Intent intent = new Intent(getContext(), MyFanDetailActivity.class);
					Bundle bd = new Bundle();
					bd.putInt("uid",uid);
					intent.putExtras(bd);
					startActivity(intent);
				}
				break;
		}
	}
	/**
	 * MAIN mode delivers on the UI thread, so views can be updated directly; every posted Message
	 * reaches this method, and codes other than the three below are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBindDataEvent(Message msg) {
		switch (msg.what){
			// 用户信息及粉丝数量
			case 70:
				// A missing userInfo throws before referrer is set, so referrer keeps its previous
				// value.
				try{
					HashMap msgData = (HashMap)msg.obj;
					HashMap userInfo =(HashMap) msgData.get("userInfo");
					String avatar = String.valueOf(userInfo.get("avatar"));
					referrer = String.valueOf(userInfo.get("referrer"));
					Glide.with(getContext()).load(avatar).fallback(R.mipmap.logo).error(R.mipmap.logo).override(200, 200).thumbnail(0.1f).into(rivUserImg);
					String team1Count = String.valueOf(msgData.get("team1Count"));
					String team3Count = String.valueOf(msgData.get("team3Count"));
					// The header count shows only team1Count.
					tvMyFansNum.setText(team1Count);
					stlTabLayout.getTitleView(0).setText("专属粉丝（"+team1Count + "）");
					stlTabLayout.getTitleView(1).setText("团队粉丝（"+team3Count + "）");
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
			// 专属粉丝数量
			case 84:
				try{
					HashMap msgData = (HashMap)msg.obj;
					// A missing key leaves the title unchanged; message 84 touches only tab 0, and
					// message 85 below touches only tab 1.
					if (msgData.get("team1Count") != null) {
						String team1Count = String.valueOf(msgData.get("team1Count"));
						stlTabLayout.getTitleView(0).setText("专属粉丝（"+team1Count + "）");
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
			// 团队粉丝数量
			case 85:
				try{
					HashMap msgData = (HashMap)msg.obj;
					if (msgData.get("team3Count") != null) {
						String team3Count = String.valueOf(msgData.get("team3Count"));
						stlTabLayout.getTitleView(1).setText("团队粉丝（"+team3Count + "）");
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		// Unregisters before the base class tears down, so no event arrives during destruction.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
