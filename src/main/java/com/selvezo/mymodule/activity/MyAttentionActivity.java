/*
 * Shows articles from followed pages: onCreate builds the list, registers on EventBus and loads
 * page attention through the card-list service. Each AttentionEvent repeats the load, and
 * onDestroy unregisters. loadData is the single place rows reach the adapter, replacing them on
 * each success.
 */
package com.selvezo.mymodule.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvezo.basemodule.usercenter.SelvezoUserInfo;
import com.selvezo.cardlistmodule.adapter.AttentionListAdapter;
import com.selvezo.entity_module.cms.card.CardListEntity;
import com.selvezo.entity_module.cms.card.params.CardListParams;
import com.selvezo.service_cms_module.callback.SelvezoSimpleCallback;
import com.selvezo.service_cms_module.http.card.service.SelvezoCardListService;
import com.selvezo.tipsmodule.eventbus.AttentionEvent;
import com.selvezo.tipsmodule.toast.ToastUtils;
import com.vallezo.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注：用户关注的页面的文章（cms/cardlist 页面 attention），关注变化后重新加载
 */
public class MyAttentionActivity extends TitleActivity {

    /**
     * Created in onCreate before the first load, so callbacks and events can use it.
     */
    private AttentionListAdapter mAdapter;

    {
        mTitle = "我的关注";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.rv_my_attention);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows until the first response arrives.
        mAdapter = new AttentionListAdapter(this, null);
        recyclerView.setAdapter(mAdapter);
        // Pairs with the unregister in onDestroy; without it the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    private void loadData() {
        CardListParams params = new CardListParams();
        params.setPageId("attention");
        // Guests send the request without userid.
        if (SelvezoUserInfo.isLogin()) {
            params.setUserid(SelvezoUserInfo.getUserInfo().getUid());
        }
        new SelvezoCardListService().execute(params, new SelvezoSimpleCallback<CardListEntity>() {
            @Override
            public void onSuccess(CardListEntity entity) {
                // Replaces the adapter's rows with the new list; the callback runs on the main
                // thread.
                mAdapter.setData(entity.getRows());
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(MyAttentionActivity.this, message);
            }
        });
    }

    /**
     * Runs on the main thread and reloads the whole list; the event itself carries no data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
