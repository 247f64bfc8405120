/*
 * Application start-up: keeps a static context, initialises utilities and ARouter route groups,
 * and chains a crash handler that saves the exception before the previous handler runs.
 */
package com.vallezo;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main_module;
import com.alibaba.android.arouter.routes.ARouter$$Group$$my_module2;
import com.alibaba.android.arouter.routes.ARouter$$Group$$web_module;
import com.selvezo.c_utils.app.SelvezoAppUtils;
import com.vallezo.exception.ExceptionUtils;

/**
 * 应用入口：保存上下文，注册路由，记录崩溃
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; null before the Application is created.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        SelvezoAppUtils.init(this);
        initARouter();

        // 崩溃先存起来，下次启动上报，再交给原来的处理器
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // previous is captured before being replaced, so the old handler still receives every
        // crash after it is saved.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            ExceptionUtils.saveExceptionInfo(e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    private void initARouter() {
        // JVM 上扫描不到 dex 里的路由表：先手动加入 arouter 自带的分组（拦截器服务），再逐个加入本应用的分组
        try {
            // Added before ARouter.init, so the built-in group is present during initialisation.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            // A failure here is rethrown unchecked and stops start-up.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        // App groups are added only after init, since addRouteGroup goes through the initialised
        // instance.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$main_module());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$my_module2());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$web_module());
    }
}
