/*
 * Shows a list of RowEntity rows as cards with a thumbnail, a title, a source logo and name, a
 * publish time and a follow toggle. onBindViewHolder loads both images through SelvezoImageLoader
 * and picks the toggle icon from the row's attention flag. It also wires the clicks: the card,
 * thumbnail and title open the row through SelvezoCardGroups.navigation. Tapping the toggle makes
 * sure the user is logged in, then sends a cancel or an add request. A successful reply posts an
 * AttentionEvent on the default EventBus, and an error shows its message as a toast.
 */
package com.selvezo.cardlistmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvezo.basemodule.cardgroups.SelvezoCardGroups;
import com.selvezo.basemodule.service.LoginOneKeyService;
import com.selvezo.basemodule.service.impl.OneKeyLoginListener;
import com.selvezo.basemodule.usercenter.SelvezoUserInfo;
import com.selvezo.basemodule.view.SelvezoRelativeLayout;
import com.selvezo.c_imageloader.SelvezoImageLoader;
import com.selvezo.c_utils.device.SelvezoDeviceUtils;
import com.selvezo.cardlistmodule.R;
import com.selvezo.entity_module.cms.attention.AttentionAddEntity;
import com.selvezo.entity_module.cms.attention.AttentionCancelEntity;
import com.selvezo.entity_module.cms.attention.RowEntity;
import com.selvezo.entity_module.cms.attention.params.AttentionAddParams;
import com.selvezo.entity_module.cms.attention.params.AttentionCanelParams;
import com.selvezo.service_cms_module.callback.SelvezoSimpleCallback;
import com.selvezo.service_cms_module.http.attention.service.SelvezoAttentionAddService;
import com.selvezo.service_cms_module.http.attention.service.SelvezoAttentionCancelService;
import com.selvezo.tipsmodule.eventbus.AttentionEvent;
import com.selvezo.tipsmodule.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc 关注列表数据容器适配器
 */
public class AttentionListAdapter extends RecyclerView.Adapter<AttentionListAdapter.MyCard607ViewHolder> {

    /**
     * Used to inflate rows, load images, start one-key login and show error toasts. It is held for
     * as long as the adapter lives.
     */
    private Context mContext;

    /**
     * Rows in display order. The list may be null, and getItemCount then reports 0. The reference
     * is stored as passed, so later edits to it by the caller show only after a notify call.
     */
    private List<RowEntity> cardList;

    public AttentionListAdapter(Context mContext, List<RowEntity> cardList) {
        this.mContext = mContext;
        this.cardList = cardList;
    }

    /**
     * Swaps in a new list and rebinds every visible row, because notifyDataSetChanged gives no
     * per-item change information. Passing null empties the list.
     */
    public void setData(List<RowEntity> cardList) {
        this.cardList = cardList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyCard607ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so that the layout's own layout params are applied.
        return new MyCard607ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_card_attention_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCard607ViewHolder holder, int position) {

        // The row is captured as final, so every listener set below acts on this position's row.
        // When the holder is later bound to another row, each listener is replaced.
        final RowEntity rowsBean = cardList.get(position);

        // Placeholder, error and fallback share one drawable, so a thumbnail that is loading, has
        // failed or has a null URL looks the same.
        SelvezoImageLoader.builder(mContext)
                .placeholder(R.drawable.default_recrangle16_9)
                .error(R.drawable.default_recrangle16_9)
                .fallback(R.drawable.default_recrangle16_9)
                .load(rowsBean.getThumb())
                .into(holder.icon);

        holder.title.setText(rowsBean.getTitle());

        SelvezoImageLoader.builder(mContext)
                .placeholder(R.drawable.default_round_img)
                .error(R.drawable.default_round_img)
                .fallback(R.drawable.default_round_img)
                .load(rowsBean.getTagLogo())
                .into(holder.source_img);
        holder.source.setText(rowsBean.getAttentionTag());
        holder.time.setText(rowsBean.getPublishDate());

        // Only the exact string "1" counts as followed. Null, "0" or any other value shows the
        // other icon, and a tap then sends an add request.
        holder.attention.setImageResource("1".equals(rowsBean.getTagIsAttention())?R.drawable.attention_img2: R.drawable.attention_img);

        holder.attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, one-key login runs first and attention() runs
                // only from its success callback. A failed login does nothing, so the tap is
                // dropped.
                if (! SelvezoUserInfo.isLogin()) {
                    new LoginOneKeyService().oneKeyLogin(mContext, new OneKeyLoginListener() {
                        @Override
                        public void success() {
                            attention();
                        }

                        @Override
                        public void failed() {

                        }
                    });
                } else {
                    attention();
                }
            }

            // Reads the row's flag at click time to choose between cancel and add. If no user info
            // is available it does nothing, even right after a reported login success.
            private void attention() {

                if(SelvezoUserInfo.getUserInfo()!=null){
                    if ("1".equals(rowsBean.getTagIsAttention())) {
                            // The cancel request carries the device id, the row's attention page
                            // id and the user id. getUserInfo was checked for null just above.
                            AttentionCanelParams paramsAttention=new AttentionCanelParams();
                            paramsAttention.setDeviceid(SelvezoDeviceUtils.getDeviceId());
                            paramsAttention.setPageId(rowsBean.getAttentionPageId());
                            paramsAttention.setUserid(SelvezoUserInfo.getUserInfo().getUid());
                            SelvezoAttentionCancelService cancelService=new SelvezoAttentionCancelService();
                            cancelService.execute(paramsAttention, new SelvezoSimpleCallback<AttentionCancelEntity>() {
                                @Override
                                public void onSuccess(AttentionCancelEntity attentionCancelEntity) {
                                    super.onSuccess(attentionCancelEntity);
                                    // Only succeed == 1 posts the refresh event; any other value
                                    // ends silently with no toast. The row's flag is not changed
                                    // here, so the icon switches only after the list is rebound
                                    // with new data.
                                    if(attentionCancelEntity.getSucceed()== 1){
                                        //刷新
                                        EventBus.getDefault().post(new AttentionEvent());
                                    }
                                }

                                @Override
                                public void onError(int code, String message) {
                                    super.onError(code, message);
                                    // On failure the message given to onError is shown to the
                                    // user, and the row and icon stay as they were.
                                    ToastUtils.showToast(mContext,message);
                                }

                                @Override
                                public void onStart() {
                                    super.onStart();
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });

                    } else {
                            // The add request sends the tag name as well as the fields the cancel
                            // request uses.
                            AttentionAddParams addParams=new AttentionAddParams();
                            addParams.setDeviceid(SelvezoDeviceUtils.getDeviceId());
                            addParams.setPageId(rowsBean.getAttentionPageId());
                            addParams.setTagName(rowsBean.getAttentionTag());
                            if(SelvezoUserInfo.getUserInfo()!=null){
                                addParams.setUserid(SelvezoUserInfo.getUserInfo().getUid());
                            }
                            SelvezoAttentionAddService addService=new SelvezoAttentionAddService();
                            addService.execute(addParams, new SelvezoSimpleCallback<AttentionAddEntity>() {
                                @Override
                                public void onSuccess(AttentionAddEntity attentionAddEntity) {
                                    super.onSuccess(attentionAddEntity);
                                    if(attentionAddEntity.getSucceed()==1){
                                        //刷新
                                        EventBus.getDefault().post(new AttentionEvent());
                                    }
                                }

                                @Override
                                public void onError(int code, String message) {
                                    super.onError(code, message);
                                    ToastUtils.showToast(mContext,message);
                                }

                                @Override
                                public void onStart() {
                                    super.onStart();
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
                    }
                }
            }
        });

        holder.root.setOnClickListener(v -> {
            String articleId = rowsBean.getId();
            if (!articleId.startsWith("http") && !articleId.startsWith("app://")) {
                articleId = "app://" + articleId;
            }
            SelvezoCardGroups.navigation(articleId, rowsBean.getTitle());
        });

        holder.icon.setOnClickListener(v -> {
            String articleId = rowsBean.getId();
            if (!articleId.startsWith("http") && !articleId.startsWith("app://")) {
                articleId = "app://" + articleId;
            }
            SelvezoCardGroups.navigation(articleId, rowsBean.getTitle());
        });

        holder.title.setOnClickListener(v -> {
            String articleId = rowsBean.getId();
            if (!articleId.startsWith("http") && !articleId.startsWith("app://")) {
                articleId = "app://" + articleId;
            }
            SelvezoCardGroups.navigation(articleId, rowsBean.getTitle());
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return null == cardList ? 0 : cardList.size();
    }

    /**
     * Looks up the card's views once per created holder, so binding does not search the view tree
     * again each time.
     */
    class MyCard607ViewHolder extends RecyclerView.ViewHolder {


        private ImageView attention;
        private ImageView icon;
        private TextView title;
        private ImageView source_img;
        private TextView source;
        private SelvezoRelativeLayout root;
        private TextView time;

        public MyCard607ViewHolder(@NonNull View itemView) {
            super(itemView);
            attention = itemView.findViewById(R.id.iv_item_card_attention);
            icon = itemView.findViewById(R.id.riv_item_card_attention);
            title = itemView.findViewById(R.id.tv_item_card_attention_title);
            source_img=itemView.findViewById(R.id.source_img);
            source = itemView.findViewById(R.id.source);
            root = itemView.findViewById(R.id.cl_item_card_attention);
            time = itemView.findViewById(R.id.time);

        }
    }
}
