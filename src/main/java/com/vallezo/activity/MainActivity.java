/*
 * Hosts the app's home screen. Five fragments declared in the layout are looked up once, with only
 * the index fragment shown. A bottom tab listener then switches between them by matching the
 * selected tab's title text against string resources. onCreate fixes the call order: SDK setup and
 * EventBus registration come first, then the layout and view lookup, then listeners and network
 * requests, so later callbacks can rely on the fields already set. Scroll offsets travel as
 * RvChangeEntity events, posted on tab switches and received in onRvChange, which restyles the top
 * search bar. An update flow links a download-complete receiver, the update service, storage
 * permission handling and install dialogs. Startup also uploads stored crash info and checks for
 * root or an emulator.
 */
package com.vallezo.activity;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvezo.basemodule.SelvezoConstants;
import com.selvezo.basemodule.base.BaseActivity;
import com.selvezo.basemodule.floatview.floatUtil.FloatWindow;
import com.selvezo.basemodule.utils.EmulatorCheckUtils;
import com.selvezo.basemodule.utils.RootCheckutils;
import com.selvezo.basemodule.utils.ThemeUtils;
import com.selvezo.basemodule.utils.UpdateUtils;
import com.selvezo.basemodule.window.AudioWindowView;
import com.selvezo.c_toast.SelvezoToast;
import com.selvezo.c_utils.app.SelvezoAppUtils;
import com.selvezo.c_utils.app.SelvezoResUtils;
import com.selvezo.c_utils.content.SelvezoLogUtils;
import com.selvezo.c_utils.device.SelvezoDensityUtils;
import com.selvezo.c_utils.file.SelvezoFileUtils;
import com.selvezo.c_utils.file.SelvezoSPUtils;
import com.selvezo.cardlistmodule.entity.RvChangeEntity;
import com.selvezo.cardlistmodule.local.BottomNavigation;
import com.selvezo.cardlistmodule.local.TopSearchView;
import com.selvezo.commentmodule.dialog.FloatWimdowEvent;
import com.selvezo.entity_module.cms.appupdate.AppUpdateEntity;
import com.selvezo.entity_module.cms.appupdate.params.AppUpdateParams;
import com.selvezo.entity_module.cms.dataacquisition.DataAcquisitionEntity;
import com.selvezo.entity_module.cms.search.HotWordEntity;
import com.selvezo.entity_module.cms.search.params.HotWordParams;
import com.selvezo.mymodule.onekey.OneKeyLogin;
import com.selvezo.player_module.CCTVListLiveManager;
import com.selvezo.player_module.CCTVListVideoManager;
import com.selvezo.service_cms_module.callback.SelvezoSimpleCallback;
import com.selvezo.service_cms_module.http.appupdate.service.SelvezoAppUpdateService;
import com.selvezo.service_cms_module.http.dataacquisition.service.SelvezoDataAcquisitionService;
import com.selvezo.service_cms_module.http.search.service.SelvezoHotWordService;
import com.selvezo.tipsmodule.dialog.MyDialog;
import com.selvezo.us_appupdate.UpdateDialog;
import com.selvezo.us_appupdate.dowloadmanager.SelvezoDownloadManager;
import com.selvezo.videodetailsmodule.view.FloatPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.lahm.library.EasyProtectorLib;
import com.lahm.library.EmulatorCheckCallback;
import com.vallezo.MyApplication;
import com.vallezo.R;
import com.vallezo.config.SelvezoConfig;
import com.vallezo.exception.ExceptionUtils;
import com.vallezo.fragment.IndexFragment;
import com.vallezo.fragment.LiveFragment;
import com.vallezo.fragment.MyFragment;
import com.vallezo.fragment.ShangXunFragment;
import com.vallezo.fragment.WenZhengWebViewFragment;
import com.vallezo.utils.FragmentUitls;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @descrption 首页
 */
public class MainActivity extends BaseActivity {

    /**
     * Listens for DownloadManager completion; created once in registerReceiver, then unregistered
     * and cleared in onDestroy.
     */
    private BroadcastReceiver downReceiver;
    private BottomNavigation mBottomNav;
    /**
     * Title text of the currently selected tab, read from its custom view and compared with the
     * labels below to pick a fragment.
     */
    private String mBottomNavName = "";
    /**
     * Labels resolved once when the activity is constructed; the tab listener only switches
     * fragments when a tab's title text equals one of these exactly.
     */
    private String mIndex = SelvezoResUtils.getString(R.string.button_nav_index);//首页
    private String mLive = SelvezoResUtils.getString(R.string.button_nav_live);//直播
    private String mService = SelvezoResUtils.getString(R.string.button_nav_service);//服务
    private String mVideo = SelvezoResUtils.getString(R.string.button_nav_video);//视频
    private String mMy = SelvezoResUtils.getString(R.string.button_nav_my);//我的
    private String mShangXun = SelvezoResUtils.getString(R.string.button_nav_shang_xun);//商讯
    private String mWenZheng = SelvezoResUtils.getString(R.string.button_nav_wen_zheng);//问政
    private TopSearchView mTopSearchView;
    private ImageView iv_wz;
    private IndexFragment mIndexFragment;
    private LiveFragment mLiveFragment;
    private MyFragment mMyFragment;
    private ShangXunFragment mShangXunFragment;
    private WenZhengWebViewFragment mWebViewFragment;//问政
    /**
     * Index of the last selected bottom tab, overwritten on each selection.
     */
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SelvezoConfig.initGeTuiSdk();
        SelvezoConfig.initUmeng();
        SelvezoConfig.initWeiXin();
        // Registration must come before setListener, since tab selection posts RvChangeEntity
        // events that this activity also subscribes to.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);

        // The layout must be set before initView looks up the views and fragments it declares.
        setContentView(R.layout.activity_main);
        setActivityType("/main_module/main_activity");

        // Order matters: initView fills the fields that setListener and the tab listener
        // dereference, and initData's callback writes to mTopSearchView.
        initView();
        setListener();
        initData();

        // Registers the download receiver and asks the server whether a newer build exists.
        checkAppUpdate();
        ThemeUtils.setMournColorStyle(this, null);    //设置悼念模式

        new OneKeyLogin().prepare(this);//创建一键登录

        uploadException();

        // May open a non-cancelable dialog whose button closes the activity.
        checkRootAndEmulator();
    }

    public void initView() {
        mBottomNav = findViewById(R.id.bottom_navigation);
        mTopSearchView = findViewById(R.id.top_search_view);
        iv_wz = findViewById(R.id.iv_wz);
        initFragment();
    }

    public void setListener() {
        // The listener is attached before the default tabs are added, so any selection made while
        // adding them already reaches it.
        mBottomNav.getBottomTab().addOnTabSelectedListener(mBottomNavListener);
        mBottomNav.addDefaultTabs(0);
        setSwipeBackEnable(false);

        // Selects the tab at index 2 through the same listener, so the fragment switches exactly
        // as a tap on that tab would.
        iv_wz.setOnClickListener(v -> mBottomNav.getBottomTab().selectTab(mBottomNav.getBottomTab().getTabAt(2)));
    }

    public void initData() {
        // Fetches hot words and shows the first entry whose status is "1" in the search bar; a
        // null response, null list or empty list leaves the bar unchanged.
        new SelvezoHotWordService().execute(new HotWordParams(), new SelvezoSimpleCallback<HotWordEntity>() {
            @Override
            public void onSuccess(HotWordEntity hotWordEntity) {
                super.onSuccess(hotWordEntity);

                if (hotWordEntity == null) {
                    return;
                }

                List<HotWordEntity.Hotword> hotword = hotWordEntity.getHotword();
                if (hotword == null || hotword.size() <= 0) {
                    return;
                }

                // Stops at the first match, e.g. statuses "0","1","1" show only the second entry.
                for (int i = 0; i < hotword.size(); i++) {
                    if (hotword.get(i).getStatus().equals("1")) {
                        mTopSearchView.setData(hotword.get(i).getHotword());
                        return;
                    }
                }

            }
        });
    }

    /**
     * The fragments are declared in the layout, so they are looked up rather than created; each
     * cast expects that id to hold that fragment type.
     */
    private void initFragment() {
        mIndexFragment = (IndexFragment) getSupportFragmentManager()
                .findFragmentById(R.id.index_fragment);
        mIndexFragment.setBottomNavName(mIndex);
        mLiveFragment = (LiveFragment) getSupportFragmentManager()
                .findFragmentById(R.id.live_fragment);
        mShangXunFragment = (ShangXunFragment) getSupportFragmentManager()
                .findFragmentById(R.id.shangxun_fragment);
        mWebViewFragment = (WenZhengWebViewFragment) getSupportFragmentManager()
                .findFragmentById(R.id.wenzheng_fragment);
        mMyFragment = (MyFragment) getSupportFragmentManager()
                .findFragmentById(R.id.my_fragment);

        // Only the index fragment starts visible; commitAllowingStateLoss lets the transaction run
        // even if state has already been saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(mIndexFragment);
        ft.hide(mLiveFragment);
        ft.hide(mShangXunFragment);
        ft.hide(mWebViewFragment);
        ft.hide(mMyFragment);
        ft.commitAllowingStateLoss();
        // Names the fragment tag that owns list auto-play, matching the fragment shown initially.
        CCTVListVideoManager.getInstance().setAutoFragmentTab(mIndexFragment.getTag());
    }

    /**
     * Picks a fragment by the tab's title text rather than its position. It then sets search-bar
     * visibility, the audio window, the shared list-playing flag and the auto-play owner for that
     * fragment, posts a scroll offset, and pauses all list and live playback.
     */
    private TabLayout.OnTabSelectedListener mBottomNavListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            position = tab.getPosition();
            SelvezoLogUtils.i("当前选中下导航索引：" + position);

            mBottomNav.setTabSelect(tab, true);
            // getCustomView() must be non-null here; if the title view is missing the name becomes
            // empty, so no branch matches and only the event post and pauses run.
            TextView title = tab.getCustomView().findViewById(R.id.title);
            if (title != null) {
                mBottomNavName = title.getText().toString();
            } else {
                mBottomNavName = "";
            }
            // Posted at the end of every selection; onRvChange reads it back to restyle the search
            // bar.
            RvChangeEntity rvChangeEntity = new RvChangeEntity();
            if (mIndex.equals(mBottomNavName)) {
                mTopSearchView.setVisibility(View.GONE);
                FragmentUitls.switchFragment(MainActivity.this, mIndexFragment, mIndex);
                mIndexFragment.reqTopNavData("nav",false);
                // Re-posts the offset last received in onRvChange, so the search bar keeps its
                // earlier alpha; every other tab posts 0, which gives alpha 0.
                rvChangeEntity.setTempY(tempY);

                // The index tab is the only one that sets the shared list-playing flag to true,
                // and the live tab is the only one that hides the audio window.
                AudioWindowView.getInstance().setAudioShow(true);
                SelvezoConstants.LIST_VIEW_IS_PLAYING = true;
                CCTVListVideoManager.getInstance().setAutoFragmentTab(mIndexFragment.getTag());

            } else if (mLive.equals(mBottomNavName)) {
                mTopSearchView.setVisibility(View.GONE);
                FragmentUitls.switchFragment(MainActivity.this, mLiveFragment, mLive);
                rvChangeEntity.setTempY(0);

                AudioWindowView.getInstance().setAudioShow(false);
                SelvezoConstants.LIST_VIEW_IS_PLAYING = false;
                CCTVListVideoManager.getInstance().setAutoFragmentTab(mLiveFragment.getTag());
            } else if (mWenZheng.equals(mBottomNavName)) {
                mTopSearchView.setVisibility(View.GONE);
                FragmentUitls.switchFragment(MainActivity.this, mWebViewFragment, mWenZheng);
                rvChangeEntity.setTempY(0);

                AudioWindowView.getInstance().setAudioShow(true);
                SelvezoConstants.LIST_VIEW_IS_PLAYING = false;
                CCTVListVideoManager.getInstance().setAutoFragmentTab(mWebViewFragment.getTag());
                // The web fragment's initData runs each time this tab is selected, not only the
                // first time.
                if(mWebViewFragment != null) {
                    mWebViewFragment.initData();
                }
            } else if (mShangXun.equals(mBottomNavName)) {
                mTopSearchView.setVisibility(View.VISIBLE);
                FragmentUitls.switchFragment(MainActivity.this, mShangXunFragment, mShangXun);
                rvChangeEntity.setTempY(0);

                AudioWindowView.getInstance().setAudioShow(true);
                SelvezoConstants.LIST_VIEW_IS_PLAYING = false;
                CCTVListVideoManager.getInstance().setAutoFragmentTab(mShangXunFragment.getTag());
            } else if (mMy.equals(mBottomNavName)) {
                mTopSearchView.setVisibility(View.GONE);
                FragmentUitls.switchFragment(MainActivity.this, mMyFragment, mMy);
                rvChangeEntity.setTempY(0);

                AudioWindowView.getInstance().setAudioShow(true);
                SelvezoConstants.LIST_VIEW_IS_PLAYING = false;
                CCTVListVideoManager.getInstance().setAutoFragmentTab(mMyFragment.getTag());
            }
            EventBus.getDefault().post(rvChangeEntity);

            // Every tab change pauses all list video and live playback, whichever tab is chosen;
            // reselecting the current tab reaches onTabReselected, which does nothing.
            CCTVListVideoManager.getInstance().pauseAll();//竖屏都停掉
            CCTVListLiveManager.getInstance().pauseAll();//竖屏直播都停掉
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Reverts the tab's styling when it loses selection.
            mBottomNav.setTabSelect(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the activity pauses list playback the same way a tab switch does.
        CCTVListVideoManager.getInstance().pauseAll();//竖屏都停掉
        CCTVListLiveManager.getInstance().pauseAll();//竖屏直播都停掉
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the registration made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The receiver is non-null only after checkAppUpdate has run; clearing it lets
        // registerReceiver create a fresh one if called again.
        if (downReceiver != null) {
            unregisterReceiver(downReceiver);
            downReceiver = null;
        }
    }

    /**
     * Last scroll offset received in onRvChange; the index tab posts it again when selected.
     */
    private int tempY = 0;
    /**
     * Scroll distance in pixels (250dp) over which the search bar alpha goes from 0 to 1.
     */
    private float duration = SelvezoDensityUtils.dpToPx(250f);
    private ArgbEvaluator evaluator = new ArgbEvaluator();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRvChange(RvChangeEntity rvChangeEntity) {
        if (rvChangeEntity == null) {
            return;
        }
        tempY = rvChangeEntity.getTempY();

        int newMid, newStart, newEnd;
        // Each range currently yields the same three colours, so only the alpha below changes with
        // the offset.
        if (tempY < 0) {
            newStart = Color.parseColor("#E42417");
            newMid = Color.parseColor("#FFFFFF");
            newEnd = Color.parseColor("#FFFFFF");
        } else if (tempY > duration) {
            newStart = Color.parseColor("#E42417");
            newMid = Color.parseColor("#FFFFFF");
            newEnd = Color.parseColor("#FFFFFF");
        } else {
            newStart = Color.parseColor("#E42417");
            newMid = Color.parseColor("#FFFFFF");
            newEnd = Color.parseColor("#FFFFFF");
        }

        mTopSearchView.setNoBackground(newStart, newMid, newEnd);
        // Alpha is the offset as a fraction of duration, e.g. at 3x density duration is 750px and
        // an offset of 375 gives 0.5; offsets above 750 give more than 1 and negative offsets give
        // negatives, with no clamping in this method.
        mTopSearchView.setViewAlpha(tempY / duration);
        if (tempY < 100) {
            setStatusBarLightMode(true);
        } else {
            setStatusBarLightMode(true);
        }
    }

    /**
     * Kept so updateApk can run again from onRequestPermissionsResult once storage access is
     * granted.
     */
    private String packageUrl;
    /**
     * Held so updateApk can read its force flag and dismiss it.
     */
    private UpdateDialog updateDialog;

    /**
     * The receiver and the download manager are set up before the request, so a download started
     * from the dialog can be matched when it completes.
     */
    private void checkAppUpdate() {
        registerReceiver();
        SelvezoDownloadManager.getInstance().init(this);

        AppUpdateParams params = new AppUpdateParams();
        params.setJson("Android_" + SelvezoAppUtils.getVersionName() + "_qishi");

        new SelvezoAppUpdateService().execute(params, new SelvezoSimpleCallback<AppUpdateEntity>() {
            @Override
            public void onSuccess(AppUpdateEntity result) {
                super.onSuccess(result);

                if (result == null) {
                    return;
                }
                // Acts only on a succeed value of 1 with a non-null result; anything else is
                // ignored without feedback.
                if (1 == result.getSucceed()) {

                    if (result.getResult() != null) {
                        //新版数据
                        AppUpdateEntity.ResultBean resultBean = result.getResult();

                        // A missing or non-numeric server version leaves targetCode at 0, which
                        // never exceeds a positive version code, so no dialog appears.
                        int targetCode = 0;
                        try {
                            targetCode = Integer.parseInt(result.getResult().getVersionNo());
                        } catch (Exception e) {
                        }

                        //当前版本号
                        int currentCode = SelvezoAppUtils.getVersionCode();
                        SelvezoLogUtils.i("目标版本：" + targetCode);
                        SelvezoLogUtils.i("当前版本：" + currentCode);

                        // Compares integer version codes, not names, e.g. target 120 against
                        // current 115 enters the update path.
                        if (targetCode > currentCode) {
                            boolean isCheck = (boolean) SelvezoSPUtils.get(SelvezoConstants.SPKey.UPDATE_NO_TIPS, false);
                            String versionNo = (String) SelvezoSPUtils.get(SelvezoConstants.SPKey.UPDATE_NO_TIPS_VERSION, "");

                            // Skips prompting when a no-tips flag was saved for this exact version
                            // and the server's force value is 1.
                            if (isCheck && versionNo.equals(resultBean.getVersionNo()) && 1 == resultBean.getForceupdate()) {
                                return;
                            }

                            // Also skips while a download with a stored id is running under the
                            // same force value.
                            if (SelvezoDownloadManager.getInstance().getDownloadId() != 0 && SelvezoDownloadManager.getInstance().isDownloading() && 1 == resultBean.getForceupdate()) {
                                //正在下载期间，而且时强制更新
                                return;
                            }

                            // A finished package that is no longer downloading goes straight to
                            // the install dialog instead of being downloaded again.
                            if (SelvezoFileUtils.isFileExists(SelvezoDownloadManager.getInstance().getFilePath()) && !SelvezoDownloadManager.getInstance().isDownloading()) {
                                showInstallDialog(0 == resultBean.getForceupdate());
                                return;
                            }

                            updateDialog = new UpdateDialog(MainActivity.this);
                            updateDialog.setContent(resultBean.getVersionDescribe());
                            updateDialog.setVersion(resultBean.getVersionNo());
                            // The dialog's force flag is true when the server value is 0;
                            // showInstallDialog uses the same mapping, and the flag decides
                            // whether dismissing closes the activity.
                            updateDialog.setForceUpdate(0 == resultBean.getForceupdate());
                            updateDialog.setListener(new UpdateDialog.UpdateClickListener() {
                                @Override
                                public void onUpdateLater() {
                                    updateDialog.dismiss();
                                    if (updateDialog.isForceUpdate())
                                        finish();
                                }

                                @Override
                                public void onUpdateNow() {
                                    // Read at click time from the result captured by this
                                    // callback.
                                    packageUrl = result.getResult().getPackageUrl();
                                    updateApk(packageUrl);
                                }
                            });
                            updateDialog.show();
                        } else {
                            // With no newer version, a leftover package and its stored download id
                            // are removed so they cannot lead to an install later.
                            if (SelvezoFileUtils.isFileExists(SelvezoDownloadManager.getInstance().getDownloadPath())) {
                                SelvezoDownloadManager.getInstance().removeOldFile();
                            }

                            if (SelvezoDownloadManager.getInstance().getDownloadId() != 0) {
                                SelvezoSPUtils.remove(SelvezoConstants.SPKey.UPDATE_DOWNLOAD_ID);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * When forced, back and outside touches cannot dismiss the dialog, and both buttons finish the
     * activity after acting.
     */
    private void showInstallDialog(boolean isForceUpdate) {
        Dialog dialog = new MyDialog.Builder(this)
                .setTitle(SelvezoResUtils.getString(R.string.update_tips))
                .setMessage(SelvezoResUtils.getString(R.string.update_content))
                .setButtonYesText(SelvezoResUtils.getString(R.string.update_install))
                .setButtonNOText(SelvezoResUtils.getString(R.string.update_cancel))
                .setNegativeButton((dialog1, view, extra) -> {
                    dialog1.dismiss();
                    if (isForceUpdate) {
                        finish();
                    }
                }).setPositiveButton((dialog12, view, extra) -> {
                    // Opens the installer for the downloaded path before dismissing.
                    UpdateUtils.openApkInstall(this, SelvezoDownloadManager.getInstance().getDownloadPath());
                    dialog12.dismiss();
                    if (isForceUpdate) {
                        finish();
                    }
                }).build();
        dialog.setCancelable(!isForceUpdate);
        dialog.show();
    }

    /**
     * Requested together; onRequestPermissionsResult needs every entry granted.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns early when a permission request has just been started; the result callback calls
     * this again with packageUrl once both permissions are granted.
     */
    private void updateApk(String url) {
        //权限检查
        if (!checkOrRequestPermission(SelvezoConstants.Permission.MAIN_PERMISSION_CODE)) {
            return;
        }

        // A forced-update dialog stays open during the download, so the user cannot continue past
        // it.
        if (!updateDialog.isForceUpdate()) {
            updateDialog.dismiss();
        }
        // The download id this produces is the one the receiver compares against.
        SelvezoDownloadManager.getInstance().download(url);
    }

    private void registerReceiver() {
        if (downReceiver == null) {
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            downReceiver = new BroadcastReceiver() {

                public void onReceive(Context context, Intent intent) {
                    // Completion broadcasts arrive for every DownloadManager download; only the
                    // one matching the stored id opens the installer, and a missing extra reads as
                    // -1.
                    long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    if (downloadApkId == SelvezoDownloadManager.getInstance().getDownloadId()) {
                        UpdateUtils.openApkInstall(MainActivity.this, SelvezoDownloadManager.getInstance().getDownloadPath());
                        SelvezoSPUtils.remove(SelvezoConstants.SPKey.UPDATE_DOWNLOAD_ID);
                    }
                }
            };
            registerReceiver(downReceiver, intentFilter);
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so it returns true. Otherwise it
     * returns true only when both are held, and in any other case it starts a request and returns
     * false.
     */
    private boolean checkOrRequestPermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(PERMISSIONS_STORAGE, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == SelvezoConstants.Permission.MAIN_PERMISSION_CODE) {
            //如果请求被取消，则结果数组为空
            boolean flag = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }

            if (flag) {
                updateApk(packageUrl);
            } else {
                SelvezoLogUtils.i("onRequestPermissionsResult 权限未同意");
            }
        }
    }

    private long time;

    /**
     * Two presses within 2000 ms exit. Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500
     * ms just show the toast again. Because time starts at 0, the first press always shows the
     * toast.
     */
    public void onBackPressed() {
        if (System.currentTimeMillis() - time > 2 * 1000) {
            time = System.currentTimeMillis();
            SelvezoToast.makeNormal(SelvezoResUtils.getString(R.string.click_aging_exit) + SelvezoAppUtils.getAppName() + SelvezoResUtils.getString(R.string.app)).show();
            return;
        }
        // Cancels the hint toast so it does not linger after exit.
        SelvezoToast.cancel();
        super.onBackPressed();
    }

    private void uploadException() {
        // Stored crash info is cleared only in onSuccess, so if the upload does not succeed it is
        // sent again on the next onCreate.
        if (!TextUtils.isEmpty(ExceptionUtils.getExceptionInfo())) {
            SelvezoLogUtils.i("crash uploadException");
            new SelvezoDataAcquisitionService().execute(ExceptionUtils.getExceptionData(ExceptionUtils.getExceptionInfo()), new SelvezoSimpleCallback<DataAcquisitionEntity>() {
                @Override
                public void onSuccess(DataAcquisitionEntity dataAcquisitionEntity) {
                    super.onSuccess(dataAcquisitionEntity);

                    ExceptionUtils.removeExceptionInfoAndTime();
                    SelvezoLogUtils.i("crash onSuccess:");
                }
            });
        }
    }

    private void checkRootAndEmulator() {
        boolean isRoot = RootCheckutils.isRoot();
        // The callback only logs what was found; the boolean return decides whether a dialog
        // shows.
        boolean isRunningInEmulator = EasyProtectorLib.checkIsRunningInEmulator(MyApplication.getContext(), new EmulatorCheckCallback() {
            @Override
            public void findEmulator(String s) {
                SelvezoLogUtils.i("emulator findEmulator = " + s);
            }
        });

        // The checks are independent, so a rooted emulator gets two stacked dialogs, each of which
        // closes the activity.
        if (isRoot) {
            showMyDialog(SelvezoResUtils.getString(R.string.root_tips));
        }
        if (isRunningInEmulator) {
            showMyDialog(SelvezoResUtils.getString(R.string.emulator_tips));
        }

        // A second emulator check runs only for this log line and does not affect the dialogs.
        SelvezoLogUtils.i("root = " + isRoot + "; isRunningInEmulator = " + isRunningInEmulator + "; emulator = " + EmulatorCheckUtils.checkisEmulator(MyApplication.getContext()));
    }

    /**
     * A single-button, non-cancelable dialog whose only action closes the activity.
     */
    private void showMyDialog(String msg) {
        Dialog dialog = new MyDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton((dialog12, view, extra) -> {
                    dialog12.dismiss();
                    finish();
                }).build();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFloatWimdow(FloatWimdowEvent floatWimdowEvent) {
        if (floatWimdowEvent == null) {
            return;
        }
        // Only a hide event acts. When a float window exists, its player's controller is stopped
        // and destroyed before the window itself.
        if (!floatWimdowEvent.isShow()) {
            if (FloatWindow.get() != null) {//如果显示了,就关闭
                // Expects the float window's view to be a FloatPlayerView.
                FloatPlayerView view = (FloatPlayerView) FloatWindow.get().getView();
                view.videoView.getMediaController().setFloating(false);
                view.videoView.getMediaController().onStop();
                view.videoView.getMediaController().onDestroy();
                FloatWindow.destroy();
            }
        }
    }
}
