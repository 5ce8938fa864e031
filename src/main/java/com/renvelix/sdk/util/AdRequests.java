/*
 * Builds GET URLs from the static identifiers in AdConstants and sends them asynchronously through
 * OkHttp. Logger.isDeBug() chooses the backup endpoints instead of the normal ones. Init and
 * ad-info results go to the caller's callback. Status reports use StatusCallback, which only logs
 * failures and discards the body. isNetworkAvailable is a separate synchronous connectivity check.
 */
package com.renvelix.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.model.AdConstants;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 请求广告数据
 */

public class AdRequests {


    /**
     * 请求初始化数据
     * @param callback
     */
    public static void requestInitConfig(Callback callback){

        // Query values are concatenated without URL encoding, so they must already be URL-safe or
        // they will change the query.
        String url = Logger.isDeBug()?AdConstants.BACKUP_INIT_SIMPLE_URL +"?appid="+AdConstants.APP_ID+
                "&projectid="+AdConstants.PROJECT_ID+"&version=1.0.3&packageName="+AdConstants.PACKAGE_NAME:
                AdConstants.INIT_SIMPLE_URL +"?appid="+AdConstants.APP_ID+
                        "&projectid="+AdConstants.PROJECT_ID+"&version=1.0.3&packageName="+AdConstants.PACKAGE_NAME;

        // The logged URL leaves out the host, so debug output does not show which endpoint was
        // chosen.
        Logger.d("init Url:"+"?appid="+ AdConstants.APP_ID+
                "&projectid="+AdConstants.PROJECT_ID+"&version=1.0.3&packageName="+AdConstants.PACKAGE_NAME);
        OkHttpClient client= new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // enqueue returns at once, and the callback runs later on an OkHttp worker thread rather
        // than the caller's thread.
        client.newCall(request).enqueue(callback);

    }

    /**
     * 请求广告信息
     * @param codeId 广告位码
     * @param callback
     */
    public static void requestAdInfo(String codeId,Callback callback){

        // codeId is the ad slot code sent as codeid; the server's answer is what
        // AdConfigParser.parseAdList parses.
        String url = Logger.isDeBug()?AdConstants.BACKUP_ADC_SIMPLE_URL +"?appid="+AdConstants.APP_ID+
                "&version=1.0.3&codeid="+codeId+"&projectid="+AdConstants.PROJECT_ID:
                AdConstants.ADC_SIMPLE_URL +"?appid="+AdConstants.APP_ID+
                        "&version=1.0.3&codeid="+codeId+"&projectid="+AdConstants.PROJECT_ID;

        Logger.d("adinfo Url:"+"?appid="+AdConstants.APP_ID+"&version=1.0.3&codeid="+codeId+"&projectid="+AdConstants.PROJECT_ID);

        OkHttpClient client= new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        client.newCall(request).enqueue(callback);

    }


    /**
     * 上报广告状态
     * @param status 状态码
     * @param channelId 作为 cid 上报
     * @param adver
     * @param info 作为 info 上报
     * @param gameVer
     */
    public static void reportStatus(int status,String channelId,String adver,String info,String gameVer){

        // channelId is sent as cid and info as info; both are unencoded like the other values.
        String url = Logger.isDeBug()?AdConstants.BACKUP_ERROR_REPORT_URL +"?appid="+AdConstants.APP_ID+
                "&projectid="+ AdConstants.PROJECT_ID+"&adver="+adver+"&cid="+channelId+"&packageName="+AdConstants.PACKAGE_NAME+"&info="+info+
                "&status="+status+"&sdkVer=1.0.3&gameVer="+gameVer
                :AdConstants.ERROR_REPORT_URL +"?appid="+AdConstants.APP_ID+
                "&projectid="+ AdConstants.PROJECT_ID+"&adver="+adver+"&cid="+channelId+"&packageName="+AdConstants.PACKAGE_NAME+"&info="+info+
                "&status="+status+"&sdkVer=1.0.3&gameVer="+gameVer;

        OkHttpClient client= new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // The report is fire-and-forget: no result reaches the caller.
        client.newCall(request).enqueue(new StatusCallback());
    }

    /**
     * check if there is any connectivity
     *
     * @param context applicationContext of the activity.
     * @return true if exist, false if not exist.
     */
    public static boolean isNetworkAvailable(Context context) {

        // getSystemService can return null, which is why manager is checked before use.
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = null;
        if (manager != null) {
            networkInfo = manager.getActiveNetworkInfo();
        }

        // isConnectedOrConnecting is also true while a connection is still being set up, so true
        // does not guarantee that requests will succeed.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

}
