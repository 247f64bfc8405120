/*
 * Shows the user's profile page and routes its entries to other screens. The view tree is inflated
 * and wired once and reused if onCreateView runs again, and the fragment stays registered with
 * EventBus from its first onCreateView until onDestroy. initData switches the page between
 * logged-in and logged-out states, and it runs on every onResume and after each
 * WeiXinLoginSuccessEvent. In onClick, most entries go through toActivity, which sends a
 * logged-out user through one-key login before jump builds the ARouter navigation; a few entries
 * navigate directly with no login check.
 */
package com.vallezo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvezo.basemodule.SelvezoConstants;
import com.selvezo.basemodule.service.impl.OneKeyLoginListener;
import com.selvezo.basemodule.usercenter.SelvezoUserInfo;
import com.selvezo.basemodule.utils.AppUtils;
import com.selvezo.basemodule.utils.PhoneNumUtils;
import com.selvezo.basemodule.utils.ScreenUtils;
import com.selvezo.basemodule.utils.UiUtils;
import com.selvezo.c_imageloader.SelvezoImageLoader;
import com.selvezo.c_utils.app.SelvezoResUtils;
import com.selvezo.c_utils.content.SelvezoLogUtils;
import com.selvezo.entity_module.hd.getip.GetipEntity;
import com.selvezo.entity_module.hd.getip.params.GetipParams;
import com.selvezo.mymodule.LoginLinkUtils;
import com.selvezo.mymodule.event.WeiXinLoginSuccessEvent;
import com.selvezo.service_hd_module.callback.SelvezoHDSimpleCallback;
import com.selvezo.service_hd_module.http.getip.service.SelvezoGetipService;
import com.vallezo.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends Fragment implements View.OnClickListener {

    private RelativeLayout rl_personal_data;
    private RelativeLayout rl_setting_data;
    private RelativeLayout rl_code_data;
    private RelativeLayout rl_privacy;
    private RelativeLayout rl_my_about;
    private ImageView iv_my_attention;
    private ImageView iv_my_history;
    private ImageView iv_my_new_activity;
    private ImageView iv_my_broke_news;
    private ImageView iv_my_message;
    private ImageView iv_my_collect;
    private ImageView iv_my_feedback;
    private ImageView iv_my_logo;
    private TextView tv_my_nickname;
    private ImageView iv_my_back;
    private View mRootView;
    private ImageView iv_my_wenzheng;
    private View statusBar;
    /**
     * Prompt views shown only while logged out; initData hides the group and shows the nickname
     * once a user is logged in.
     */
    private Group group_click_text;
    /**
     * tv_my_ip_city is visible only when logged in and shows the province returned by the IP
     * lookup.
     */
    private TextView tv_my_ip_city, tv_my_wenzheng;
    private TextView tv_my_attention;
    private TextView tv_my_history;
    private TextView tv_my_new_activity;
    private TextView tv_my_broke_news;
    private TextView tv_my_message;
    private TextView tv_my_collect;
    private TextView tv_my_feedback;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView can run again when the view is recreated, and EventBus throws if the same
        // subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The root is built once and returned on later calls, so the lookups and listeners set up
        // here are not repeated when the view is recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.activity_my, container, false);
            initView();
            setListener();
        }
        return mRootView;
    }

    private void initView() {
        statusBar = mRootView.findViewById(R.id.view_my_status_bar);
        // Sizes the spacer view to the system status bar height so the content below starts under
        // the bar.
        statusBar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getContext());
        rl_personal_data = mRootView.findViewById(R.id.rl_personal_data);
        rl_setting_data = mRootView.findViewById(R.id.rl_setting_data);
        rl_code_data = mRootView.findViewById(R.id.rl_code_data);
        rl_privacy = mRootView.findViewById(R.id.rl_privacy);
        rl_my_about = mRootView.findViewById(R.id.rl_my_about);
        iv_my_attention = mRootView.findViewById(R.id.iv_my_attention);
        iv_my_history = mRootView.findViewById(R.id.iv_my_history);
        iv_my_new_activity = mRootView.findViewById(R.id.iv_my_new_activity);
        iv_my_broke_news = mRootView.findViewById(R.id.iv_my_broke_news);
        iv_my_message = mRootView.findViewById(R.id.iv_my_message);
        iv_my_collect = mRootView.findViewById(R.id.iv_my_collect);
        iv_my_feedback = mRootView.findViewById(R.id.iv_my_feedback);
        iv_my_logo = mRootView.findViewById(R.id.iv_my_logo);
        tv_my_nickname = mRootView.findViewById(R.id.tv_my_nickname);
        tv_my_ip_city = mRootView.findViewById(R.id.tv_my_ip_city);
        iv_my_back = mRootView.findViewById(R.id.iv_my_back);
        iv_my_wenzheng = mRootView.findViewById(R.id.iv_my_wenzheng);
        tv_my_attention = mRootView.findViewById(R.id.tv_my_attention);
        tv_my_history = mRootView.findViewById(R.id.tv_my_history);
        tv_my_new_activity = mRootView.findViewById(R.id.tv_my_new_activity);
        tv_my_broke_news = mRootView.findViewById(R.id.tv_my_broke_news);
        tv_my_message = mRootView.findViewById(R.id.tv_my_message);
        tv_my_collect = mRootView.findViewById(R.id.tv_my_collect);
        tv_my_feedback = mRootView.findViewById(R.id.tv_my_feedback);
        tv_my_wenzheng = mRootView.findViewById(R.id.tv_my_wenzheng);
        group_click_text = mRootView.findViewById(R.id.group_click_text);
    }

    private void setListener() {
        // Gives the back icon a touch delegate sized from the dp_50 dimension, cast to whole
        // pixels.
        UiUtils.setTouchDelegate(iv_my_back, (int) SelvezoResUtils.getDimension(R.dimen.dp_50));
        rl_personal_data.setOnClickListener(this);
        rl_setting_data.setOnClickListener(this);
        rl_code_data.setOnClickListener(this);
        rl_privacy.setOnClickListener(this);
        rl_my_about.setOnClickListener(this);
        // Icons and their text labels both get this listener; onClick treats each icon and label
        // pair as one entry.
        iv_my_attention.setOnClickListener(this);
        iv_my_history.setOnClickListener(this);
        iv_my_new_activity.setOnClickListener(this);
        iv_my_broke_news.setOnClickListener(this);
        iv_my_feedback.setOnClickListener(this);
        iv_my_collect.setOnClickListener(this);
        iv_my_message.setOnClickListener(this);
        iv_my_logo.setOnClickListener(this);
        iv_my_back.setOnClickListener(this);
        iv_my_wenzheng.setOnClickListener(this);

        tv_my_attention.setOnClickListener(this);
        tv_my_history.setOnClickListener(this);
        tv_my_new_activity.setOnClickListener(this);
        tv_my_broke_news.setOnClickListener(this);
        tv_my_message.setOnClickListener(this);
        tv_my_collect.setOnClickListener(this);
        tv_my_feedback.setOnClickListener(this);
        tv_my_wenzheng.setOnClickListener(this);
    }


    /**
     * Rebuilds the header from the current login state, so it is safe to call repeatedly. When
     * logged in, it shows the IP line, starts the province lookup, loads the circular avatar and
     * shows the nickname in place of the prompt group. When logged out, it resets the avatar to
     * the default image and hides the nickname and IP line.
     */
    private void initData() {
        if (SelvezoUserInfo.isLogin()) {
            tv_my_ip_city.setVisibility(View.VISIBLE);
            SelvezoGetipService getipService = new SelvezoGetipService();
            // The lookup is asynchronous, so the IP line is visible but keeps its previous text
            // until onSuccess fills it; an error or a null result leaves that text unchanged.
            getipService.execute(new GetipParams(), new SelvezoHDSimpleCallback<GetipEntity>() {
                @Override
                public void onSuccess(GetipEntity result) {
                    super.onSuccess(result);
                    if (result == null) return;
                    String province = result.getData().getProvince();
                    // The label and the province are joined with no separator between them.
                    tv_my_ip_city.setText(String.format("%s%s" ,"IP地址：",province));
                }

                @Override
                public void onError(int errCode, String response) {
                    super.onError(errCode, response);
                }
            });
            // The same default round image is given as placeholder, error and fallback image for
            // the avatar.
            SelvezoImageLoader.builderCircle(getContext())
                    .placeholder(R.drawable.default_round_img)
                    .error(R.drawable.default_round_img)
                    .fallback(R.drawable.default_round_img)
                    .load(SelvezoUserInfo.getUserInfo().getUserlogo())
                    .into(iv_my_logo);
            group_click_text.setVisibility(View.GONE);
            tv_my_nickname.setVisibility(View.VISIBLE);

            // A nickname that PhoneNumUtils recognises as a phone number is shown masked through
            // hidePhone; any other nickname is shown as is.
            tv_my_nickname.setText(
                    PhoneNumUtils.isPhoneNumber(SelvezoUserInfo.getUserInfo().getNickname())
                            ? PhoneNumUtils.hidePhone(SelvezoUserInfo.getUserInfo().getNickname())
                            : SelvezoUserInfo.getUserInfo().getNickname());
        } else {
            // Resets the avatar explicitly because an earlier logged-in pass may have loaded the
            // user's image into it.
            iv_my_logo.setImageDrawable(SelvezoResUtils.getDrawable(R.drawable.default_round_img));
            group_click_text.setVisibility(View.VISIBLE);
            tv_my_nickname.setVisibility(View.GONE);
            tv_my_ip_city.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The click proceeds only when AppUtils.isFastClick returns true; otherwise it is dropped
        // before any navigation.
        if (!AppUtils.isFastClick()) return;
        // Each entry's icon and label share one branch. Bonus, promo code, messages, collect,
        // attention, tip-off, feedback and the avatar go through toActivity and so need login;
        // settings, history, latest activity, privacy, about and the petition page navigate
        // directly. The privacy and petition entries open the shared h5 route with a URL and a
        // title, and the petition URL gets a uid parameter only when a user is logged in and the
        // user info is non-null.
        int id = view.getId();
        if (id == R.id.iv_my_back) {
        } else if (id == R.id.rl_personal_data) {
            //我的奖励
            toActivity("/my_module2/my_bonus_activity");
        } else if (id == R.id.rl_setting_data) {
            //设置
            ARouter.getInstance().build("/my_module2/setting_activity").navigation();
        } else if (id == R.id.rl_code_data) {
            //推广码
            toActivity("/my_module2/promo_code_activity");
        } else if (id == R.id.iv_my_message || id == R.id.tv_my_message) {
            //我的消息
            toActivity("/my_module2/my_message_activity");
        } else if (id == R.id.iv_my_collect || id == R.id.tv_my_collect) {
            //我的收藏
            toActivity("/my_module2/my_collect_activity");
        } else if (id == R.id.iv_my_history || id == R.id.tv_my_history) {
            //历史记录
            ARouter.getInstance().build("/my_module2/my_history_activity").navigation();
        } else if (id == R.id.iv_my_attention || id == R.id.tv_my_attention) {
            //我的关注
            toActivity("/my_module2/my_attention_activity");
        } else if (id == R.id.iv_my_broke_news || id == R.id.tv_my_broke_news) {
            //我要爆料
            toActivity("/my_module2/tip_off_info_activity");
        } else if (id == R.id.iv_my_new_activity || id == R.id.tv_my_new_activity) {
            //最新活动
            ARouter.getInstance().build("/my_module2/latest_activity_activity").navigation();
        } else if (id == R.id.iv_my_feedback || id == R.id.tv_my_feedback) {
            //意见反馈
            toActivity("/my_module2/feedback_activity");
        } else if (id == R.id.iv_my_logo) {
            //个人资料
            toActivity("/my_module2/personal_data_activity");
        } else if (id == R.id.rl_privacy) {
            //隐私保护协议
            ARouter.getInstance().build("/web_module/h5")
                    .withString("WEB_VIEW_URL", SelvezoConstants.HtmlUrl.PRIVACY)
                    .withString("WEB_VIEW_TITLE", SelvezoResUtils.getString(R.string.web_policy))
                    .navigation();

        } else if (id == R.id.rl_my_about) {
            //我的关于
            ARouter.getInstance().build("/my_module2/about").navigation();
        } else if (id == R.id.iv_my_wenzheng || id == R.id.tv_my_wenzheng) {
            //问政
            ARouter.getInstance()
                    .build("/web_module/h5")
                    .withString("WEB_VIEW_URL",
                            "https://petition-portal.example/petition/list"
                            + (SelvezoUserInfo.isLogin() && SelvezoUserInfo.getUserInfo() != null ?
                            "?uid=" + SelvezoUserInfo.getUserInfo().getUid() : ""))
                    .withString("WEB_VIEW_TITLE", "问政")
                    .navigation();
        }
    }
    /**
     * For routes that need no h5 URL: passes an empty string, which both the login map and jump
     * ignore for non-h5 routes.
     */
    private void toActivity(String routerName){
        toActivity(routerName,"");
    }

    /**
     * Login gate: a logged-in user jumps at once. Otherwise the target route, plus the h5 URL when
     * it applies, goes to one-key login, and the jump happens in the success callback.
     */
    private void toActivity(String routerName,String urlH5){
        if (!SelvezoUserInfo.isLogin()) {
            Map<String, Object> map = new HashMap<>();
            map.put("MAP_DATA_ROUTER_NAME", routerName);
            // The URL is stored only for the h5 route and only when non-empty; for example,
            // toActivity("/my_module2/feedback_activity") puts just the router name in the map.
            if ("/web_module/h5".equals(routerName) && !TextUtils.isEmpty(urlH5))
                map.put("MAP_DATA_H5_URL", urlH5);
            LoginLinkUtils.toOneLogin(getContext(), map, new OneKeyLoginListener() {
                @Override
                public void success() {
                    // After a successful login, the personal data route is not opened from here;
                    // every other route goes on to jump.
                    if (!"/my_module2/personal_data_activity".equals(routerName)) {
                        jump(routerName,urlH5);
                    }
                }


                @Override
                public void failed() {

                }
            });
        } else {
            jump(routerName,urlH5);
        }
    }


    /**
     * Only the h5 route reads urlH5, as the WEB_VIEW_URL extra; other routes navigate with no
     * extras.
     */
    private void jump(String routerName,String urlH5) {
        Postcard postcard = ARouter.getInstance().build(routerName);
        if ("/web_module/h5".equals(routerName)) {
            postcard.withString("WEB_VIEW_URL", urlH5);
        }
        postcard.navigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs initData on each resume, so a login or logout made on another screen shows up
        // when this page returns.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration lasts until onDestroy rather than the view's end, matching the root
        // view that is kept and reused across view recreation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 微信登录成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(WeiXinLoginSuccessEvent event) {
        // Delivered on the main thread because initData updates views directly.
        initData();
        SelvezoLogUtils.i("WeiXinLoginSuccessEvent");
    }

}
