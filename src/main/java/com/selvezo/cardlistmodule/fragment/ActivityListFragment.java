/*
 * Shows a card list page from the CMS card list service in a RecyclerView. The adapter is made
 * once in onCreate and reused. onCreateView builds the list and requests mPageId, and each
 * AttentionEvent requests the same page again. Subclasses only change mPageId, and the EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.selvezo.cardlistmodule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvezo.basemodule.SelvezoConstants;
import com.selvezo.basemodule.usercenter.SelvezoUserInfo;
import com.selvezo.cardlistmodule.adapter.Card606Adapter;
import com.selvezo.entity_module.cms.card.CardListEntity;
import com.selvezo.entity_module.cms.card.params.CardListParams;
import com.selvezo.service_cms_module.callback.SelvezoSimpleCallback;
import com.selvezo.service_cms_module.http.card.service.SelvezoCardListService;
import com.selvezo.tipsmodule.eventbus.AttentionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 卡片列表页：cms/cardlist 的 mPageId 页，Card606Adapter 展示，关注变化后重新加载 */
public class ActivityListFragment extends Fragment {
    /**
     * Page id sent to the service. A subclass instance initializer sets it before onCreate runs,
     * and loadPage overwrites it with whatever page it is given.
     */
    protected String mPageId = "activity";
    protected Card606Adapter mAdapter;
    /**
     * Parent visibility as last reported through setParentHiddenChanged; false until the first
     * report.
     */
    private boolean mParentHidden;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once with no data, so a recreated view reuses it together with the rows already
        // loaded.
        mAdapter = new Card606Adapter(requireContext(), null);
        // Registered in onCreate rather than in onCreateView, so events still arrive while the
        // view is destroyed, for example on the back stack.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(mAdapter);
        loadPage(mPageId);
        return recyclerView;
    }

    /** 请求 pageId 页（登录时带 uid）放进列表 */
    public void loadPage(String pageId) {
        mPageId = pageId;
        CardListParams params = new CardListParams();
        params.setPageId(pageId);
        // Sends the uid only when logged in. Each SelvezoUserInfo call here parses the stored JSON
        // again.
        if (SelvezoUserInfo.isLogin()) {
            params.setUserid(SelvezoUserInfo.getUserInfo().getUid());
        }
        new SelvezoCardListService().execute(params, new SelvezoSimpleCallback<CardListEntity>() {
            @Override
            public void onSuccess(CardListEntity entity) {
                // A null entity passes null rows to the adapter.
                mAdapter.setData(entity == null ? null : entity.getRows());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent event) {
        // Reloads whichever page was loaded last.
        loadPage(mPageId);
    }

    public void setParentHiddenChanged(boolean hidden) {
        mParentHidden = hidden;
    }

    /** 父页面未隐藏时恢复列表播放 */
    public void startPlay() {
        if (!mParentHidden) {
            // Only ever sets the shared flag to true; nothing in this class sets it back to false.
            SelvezoConstants.LIST_VIEW_IS_PLAYING = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep a reference to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
