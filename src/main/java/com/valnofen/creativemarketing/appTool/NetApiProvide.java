/*
 * Builds the shared network stack behind NetApi on first use. netApi() asks retrofit() for its
 * Retrofit instance, which asks okClient() for the OkHttp client, and each level stores its result
 * in a static field so later calls reuse it. The client applies the Config timeouts in seconds,
 * logs traffic through logInterceptor() and keeps cookies in memory through javaNetCookieJar().
 * Retrofit joins NetApi's relative paths to Config.baseUrl, and Gson turns each JSON response into
 * the declared bean.
 */
package com.valnofen.creativemarketing.appTool;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.valnofen.creativemarketing.base.App;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetApiProvide {
    private static OkHttpClient client;
    private static NetApi netApi;
    private static Retrofit retrofit;
    private static HttpLoggingInterceptor mLoggingInterceptor;
    private static Interceptor mTokenInterceptor;
    private static ClearableCookieJar mCookieJar;
    private static SetCookieCache cookieCache;
    private static SharedPrefsCookiePersistor cookiePersistor;
    /**
     * Callers go through this method; the proxy it returns is cached, so all callers share one
     * client, cookie store and connection pool.
     */
    public static NetApi netApi() {
        if (netApi == null) {
            netApi = retrofit().create(NetApi.class);
        }
        return netApi;
    }

    private static Retrofit retrofit() {
        if (retrofit == null) {
            // Retrofit's builder throws if the base URL has a path that does not end with '/'.
            // NetApi's paths have no leading slash, so they are appended to that path rather than
            // replacing it.
            retrofit = new Retrofit.Builder()
                    .client(okClient())
                    .baseUrl(Config.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static OkHttpClient okClient() {
        if (client == null) {
            client = new OkHttpClient().newBuilder()
                    .connectTimeout(Config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(Config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(Config.writeTimeout, TimeUnit.SECONDS)
                    .addInterceptor(logInterceptor())
                    .cookieJar(javaNetCookieJar())
                    .build();
        }
        return client;
    }
    /**
     * This is called only while building the cached client, so its CookieManager is in effect
     * created once. The manager's default store is in memory, so session cookies last until the
     * process ends, and ACCEPT_ALL takes cookies from any host.
     */
    private  static JavaNetCookieJar javaNetCookieJar(){
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        return new JavaNetCookieJar(cookieManager);
    }

    private static ClearableCookieJar cookieJar() {
        if (mCookieJar == null) {
            if (cookieCache == null) {
                cookieCache = new SetCookieCache();
            }
            if (cookiePersistor == null)
                cookiePersistor = new SharedPrefsCookiePersistor(App.getApp());

            mCookieJar = new PersistentCookieJar(cookieCache, cookiePersistor);
        }
        return mCookieJar;
    }

    /**
     * 获取携带token的拦截器
     *
     * @return Interceptor
     */
    private static Interceptor tokenHeadInterceptor() {
        if (mTokenInterceptor == null) {
            mTokenInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String toKen = "";
                    Log.e("NetApiProvide", "intercept: toKen："+toKen );
                        Request build = request.newBuilder()
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("authorization", toKen)
                                .build();
                        return chain.proceed(build);
                }
            };
        }
        return mTokenInterceptor;
    }

    private static HttpLoggingInterceptor logInterceptor() {
        if (mLoggingInterceptor == null) {
            /*Level.NONE:不打印log
             * Level.BASIC:只打印请求首行和响应首行
             * Level.HEADERS:打印请求和响应的所有Header信息
             * Level.BODY:所有数据全部打印*/
            boolean debuggable = (App.getApp().getApplicationInfo().flags
                    & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            // BODY logs request and response headers and bodies in debuggable builds; with NONE in
            // other builds the logger below is never called.
            HttpLoggingInterceptor.Level type = debuggable
                    ? HttpLoggingInterceptor.Level.BODY
                    : HttpLoggingInterceptor.Level.NONE;
            mLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Messages over 2000 characters go to logSplit, since logcat truncates very
                    // long entries; shorter or null messages are logged whole under a different
                    // tag.
                    if (message != null && message.length() > 2000) {
                        logSplit(message, 1);
                    } else {
                        Log.e("OkHttpClient", "OkHttpMessage:数据：" + message);
                    }
                }
            });
            mLoggingInterceptor.setLevel(type);
        }
        return mLoggingInterceptor;
    }

    // 分段打印超过2000字符的日志
    private static void logSplit(String message, int num) {
        // Splits by recursion with a chunk counter. A 4500-character message logs chunk 1 with
        // characters 0 to 1999 and chunk 2 with the next 2000. Chunk 3 holds the last 500, which
        // reaches this branch and ends the recursion.
        if (message.length() <= 2000) {
            Log.e("NetApiProvide", "OkHttpMessage: 数据" + num + ":" + message);
        } else {
            String num1Message = message.substring(0, 2000);
            Log.e("NetApiProvide", "OkHttpMessage: 数据" + num + ":" + num1Message);
            String num2Message = message.substring(2000);
            logSplit(num2Message, num + 1);
        }
    }
}
