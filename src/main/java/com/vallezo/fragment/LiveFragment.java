/*
 * Builds a three-page ViewPager (live list, audio list, activity list) and pairs it with a
 * TabLayout of custom title views. onCreateView runs initView to find the views, then addFragment
 * to create the pages, attach the adapter and replace the default tabs with styled ones. Selecting
 * a tab restyles the titles and pauses the list video and live players; moving to the third page
 * also releases audio. Hidden-state changes go to the live and audio lists, and one of them
 * restarts playback when the fragment is shown again.
 */
package com.vallezo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selvezo.basemodule.window.AudioWindowView;
import com.selvezo.c_utils.content.SelvezoLogUtils;
import com.selvezo.c_utils.device.SelvezoDensityUtils;
import com.selvezo.c_utils.device.SelvezoScreenUtils;
import com.selvezo.cardlistmodule.adapter.MainPageAdapter;
import com.selvezo.cardlistmodule.entity.NavEntity;
import com.selvezo.cardlistmodule.fragment.ActivityListFragment;
import com.selvezo.cardlistmodule.fragment.AudioListFragment;
import com.selvezo.cardlistmodule.fragment.LiveListFragment;
import com.selvezo.cardlistmodule.local.TopSearchView;
import com.selvezo.player_module.CCTVListLiveManager;
import com.selvezo.player_module.CCTVListVideoManager;
import com.selvezo.player_module.SelvezoAudioManager;
import com.google.android.material.tabs.TabLayout;
import com.vallezo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the live section: a pager of list fragments under a tab strip with custom-styled tabs. Tab
 * titles come from mTitles, and the pages from mNavList in the same order.
 */
public class LiveFragment extends Fragment {
    private View mRootView;
    private TabLayout tabLayout;
    private ViewPager mViewPager;
    /**
     * Pages in display order; each entry's index equals its tab position and the pager's current
     * item, which is how refreshData finds the visible page.
     */
    private List<NavEntity> mNavList = new ArrayList<>();
    /**
     * One custom tab is built per entry, in the same order as the pages in mNavList, so the two
     * must stay aligned; the first entry starts highlighted.
     */
    private String[] mTitles = {"电视直播","音频直播","活动直播",};
    private TopSearchView mTopSearchView;
    /**
     * The three page fragments, also held in mNavList; they stay null until addFragment runs.
     */
    private ActivityListFragment activityListFragment;
    private AudioListFragment audioListFragment;
    private LiveListFragment liveListFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_live, container, false);
        // initView must come first, because addFragment uses mViewPager and tabLayout, which are
        // null until initView looks them up.
        initView(mRootView);
        addFragment();
        return mRootView;
    }

    private void initView(View mRootView) {
        mViewPager = mRootView.findViewById(R.id.view_pager);
        tabLayout = mRootView.findViewById(R.id.tab_layout);
        mTopSearchView = mRootView.findViewById(R.id.live_top_search_view);
        // A fully transparent bar background with white icon and title.
        int barBackColor = Color.parseColor("#00000000");
        int barIconColor = Color.parseColor("#FFFFFF");
        int barTitleColor = Color.parseColor("#FFFFFF");
        mTopSearchView.setNoBackground(barBackColor,barIconColor,barTitleColor);
        // With a limit of 3 and only three pages, every page stays created while swiping, so the
        // farthest page is not torn down.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void addFragment() {
        // The add order fixes page positions: 0 is the live list, 1 the audio list and 2 the
        // activity list; onTabSelected relies on position 2.
        NavEntity entity1 = new NavEntity();
        liveListFragment = new LiveListFragment();
        entity1.setFragment(liveListFragment);
        mNavList.add(entity1);
        NavEntity entity2 = new NavEntity();
        audioListFragment = new AudioListFragment();
        entity2.setFragment(audioListFragment);
        mNavList.add(entity2);
        NavEntity entity3 = new NavEntity();
        activityListFragment = new ActivityListFragment();
        entity3.setFragment(activityListFragment);
        mNavList.add(entity3);

        // setupWithViewPager fills the tabs from the adapter, so addTabs must run after it; in the
        // reverse order the adapter's default tabs would replace the custom ones.
        setViewPage(mNavList);
        addTabs(mTitles, mTitles[0]);
        // Added last, so the automatic selection of the first tab during addTabs does not trigger
        // the pause and release calls.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tabSelect(tab, true);

            //tab 选中的时候停止视频直播
            CCTVListLiveManager.getInstance().pauseAll();

            SelvezoLogUtils.i("YWY2 TAB选中：" + tab.getPosition());
            // Position 2 is the activity list, so switching there also releases the audio view and
            // removes the floating audio window; the other two tabs skip these calls.
            if (tab.getPosition() == 2) {
                SelvezoAudioManager.releaseAudioView();
                AudioWindowView.getInstance().removeWindowView();
            }
            CCTVListVideoManager.getInstance().pauseAll();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tabSelect(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            refreshData(false);
        }
    };
    /**
     * Uses the child fragment manager because the pages are nested inside this fragment.
     */
    private void setViewPage(List<NavEntity> mNavList) {
        //设置适配器
        MainPageAdapter mainPageAdapter = new MainPageAdapter(getChildFragmentManager(), mNavList);
        mViewPager.setAdapter(mainPageAdapter);
        tabLayout.setupWithViewPager(mViewPager);
    }
    public void refreshData(boolean z) {
        Fragment mFragment = mNavList.get(mViewPager.getCurrentItem()).getFragment();
        if (mFragment instanceof LiveListFragment) {
            LiveListFragment fragment = (LiveListFragment) mFragment;
        }
        if (mFragment instanceof AudioListFragment) {
            AudioListFragment fragment = (AudioListFragment) mFragment;
        }
        if (mFragment instanceof ActivityListFragment) {
            ActivityListFragment fragment = (ActivityListFragment) mFragment;
        }
    }

    /**
     * title picks the tab that starts styled as selected by string equality, so duplicate titles
     * would all be highlighted.
     */
    private void addTabs(String[] titles, String title) {
        // Clears the tabs that setupWithViewPager created, leaving only the custom ones at
        // positions 0 to 2.
        tabLayout.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            //自定义tab布局
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_ywy_2, null);
            TextView tv_tab_title = tab.findViewById(R.id.tab_title);
            // The cast requires the title view's parent in the tab layout file to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_tab_title.getLayoutParams();
            // Each title takes a third of the screen width minus 60dp; for example, a 1080px
            // screen at density 3 gives (1080 - 180) / 3 = 300px.
            layoutParams.width = (SelvezoScreenUtils.getWidth() - SelvezoDensityUtils.dpToPx(60)) / 3;
            tv_tab_title.setLayoutParams(layoutParams);
            String tabMainCategory = titles[i];
            tv_tab_title.setText(tabMainCategory);
            // The sizes 15 and 12 and the two colors must match tabSelect, which reapplies them
            // when the selection changes.
            if (tabMainCategory.equals(title)) {
                tv_tab_title.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FFFFFF));
                tv_tab_title.setTextSize(15);
            } else {
                tv_tab_title.setTextColor(ContextCompat.getColor(getContext(),R.color.color_80FFFFFF));
                tv_tab_title.setTextSize(12);
            }
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setCustomView(tab);
            tabLayout.addTab(newTab);
        }
    }

    /**
     * Tabs without a custom view are left alone; custom tabs get 15sp white text when selected and
     * 12sp translucent text when not.
     */
    public void tabSelect(TabLayout.Tab tab, boolean isChecked) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView tv_tab_title = view.findViewById(R.id.tab_title);
            tv_tab_title.setTextSize(isChecked ? 15 : 12);
            if (isChecked){
                tv_tab_title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
            }else {
                tv_tab_title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80FFFFFF));
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SelvezoLogUtils.i("llf-parent onHiddenChanged = " + hidden);
        // Only the live and audio pages receive the hidden state; the activity list page is not
        // told.
        if (liveListFragment != null) {
            liveListFragment.setParentHiddenChanged(hidden);
        }
        if (audioListFragment != null) {
            audioListFragment.setParentHiddenChanged(hidden);
        }
        // On show, at most one page restarts: the live list if it is resumed, otherwise the audio
        // list if that one is resumed.
        if (!hidden) {
            if (liveListFragment != null && liveListFragment.isResumed()) {
                liveListFragment.startPlay();
            } else if (audioListFragment != null && audioListFragment.isResumed()) {
                audioListFragment.startPlay();
            }
        } else {
            if (liveListFragment == null || !liveListFragment.isResumed()) {
                if (audioListFragment != null && audioListFragment.isResumed()) {
                    audioListFragment.startPlay();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
