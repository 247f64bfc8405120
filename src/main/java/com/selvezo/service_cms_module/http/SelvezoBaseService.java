/*
 * Runs one HTTP request per execute call: the URL is a base-URL string resource plus path, params
 * become a UTF-8 JSON body, and a daemon thread does the POST. On success the body is parsed into
 * the entity class; onStart, then the outcome and onComplete, are posted to the main looper.
 * Subclasses only choose base URL, path and entity class.
 */
package com.selvezo.service_cms_module.http;

import android.os.Handler;
import android.os.Looper;

import com.selvezo.c_utils.app.SelvezoResUtils;
import com.selvezo.c_utils.content.SelvezoJsonUtils;
import com.selvezo.service_cms_module.callback.SelvezoSimpleCallback;
import com.vallezo.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** 接口基类：后台线程把参数以 JSON POST 到 基地址 + path，主线程回调 */
public class SelvezoBaseService<P, T> {

    private final int mBaseUrlRes;
    private final String mPath;
    /**
     * Needed because the generic T is erased at runtime; the JSON parser gets the concrete class.
     */
    private final Class<T> mClazz;

    /** CMS 接口 */
    protected SelvezoBaseService(String path, Class<T> clazz) {
        this(R.string.cms_base_url, path, clazz);
    }

    protected SelvezoBaseService(int baseUrlRes, String path, Class<T> clazz) {
        mBaseUrlRes = baseUrlRes;
        mPath = path;
        mClazz = clazz;
    }

    public void execute(P params, SelvezoSimpleCallback<T> callback) {
        String url = SelvezoResUtils.getString(mBaseUrlRes) + mPath;
        // Serialised on the caller's thread, so params changed after execute do not affect the
        // request.
        byte[] json = SelvezoJsonUtils.toJson(params).getBytes(StandardCharsets.UTF_8);
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted before the thread starts, and the main looper runs posts in order, so onStart
        // always precedes the result.
        handler.post(callback::onStart);
        Thread thread = new Thread(() -> {
            Runnable result;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(json);
                }
                int code = conn.getResponseCode();
                // Any 2xx status counts as success; for example 301 or 500 go to onError with that
                // status code.
                if (code / 100 == 2) {
                    T entity = SelvezoJsonUtils.jsonToBean(read(conn.getInputStream()), mClazz);
                    result = () -> callback.onSuccess(entity);
                } else {
                    String message = errorMessage(conn.getErrorStream());
                    result = () -> callback.onError(code, message);
                }
            } catch (Exception e) {
                // Network or parse failures report code -1 with the exception message, which may
                // be null.
                result = () -> callback.onError(-1, e.getMessage());
            }
            // Copied to an effectively final local so the lambda can capture it.
            Runnable done = result;
            handler.post(() -> {
                done.run();
                // Runs after onSuccess or onError in the same main-thread task.
                callback.onComplete();
            });
        });
        // Daemon, so a pending request does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Stops at -1 at end of stream; a read of 0 cannot occur with a non-empty buffer.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /** 服务器的错误体 {"message":"…"}；读不出时为 null */
    private static String errorMessage(InputStream in) {
        try {
            return SelvezoJsonUtils.jsonToBean(read(in), Error.class).message;
        } catch (Exception e) {
            return null;
        }
    }

    private static class Error {
        String message;
    }
}
