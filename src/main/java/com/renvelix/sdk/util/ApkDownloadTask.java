/*
 * AsyncTask that downloads an APK from a URL into the root of external storage and then opens the
 * system installer. execute(url) runs doInBackground on a worker thread, which converts the params
 * and calls download. The resulting path reaches onPostExecute on the UI thread, which calls
 * onDownloadFinished; that notifies the listener and calls installApk. An existing file is reused
 * when its size is at least the server's Content-Length.
 */
package com.renvelix.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.renvelix.sdk.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 用来做apk后台下载
 */
public class ApkDownloadTask extends AsyncTask {

    /**
     * Set to null after installApk, so only one install can be launched per task.
     */
    private Context context;
    private String cookie;
    /**
     * True from construction, not from execution start; it becomes false only in
     * onDownloadFinished.
     */
    private boolean running =true;
    private DownloadCompleteListener listener;

    @Override
    protected Object doInBackground(Object[] params) {
        // Arrays.copyOf with String[].class throws ArrayStoreException if any param is not a
        // String.
        String[] params2 = java.util.Arrays.copyOf(params, params.length, String[].class);
        return download(params2);
    }

    @Override
    protected void onPostExecute(Object o) {
        onDownloadFinished((String) o);
    }

    /**
     *
     * @param context
     * @param cookie ：下载cookie
     * @param listener ：下载完成的回调
     */
    public ApkDownloadTask(Context context,String cookie,DownloadCompleteListener listener) {
        this.context = context;
        this.cookie = cookie;
        this.listener=listener;
    }

    public ApkDownloadTask(Context context,String cookie) {
        this(context,cookie,null);
    }

    /**
     * 下载 apk 到 SD 卡根目录，已有完整文件时直接返回其路径
     *
     * @param strings 第一个参数为下载地址
     * @return 文件路径，失败时为 null 或空串
     */
    protected String download(String... strings) {

        // With no params, strings[0] throws ArrayIndexOutOfBoundsException.
        String path = strings[0];
        if (TextUtils.isEmpty(path)){
            return null;
        }
        String fileName = null;
        String[] split = path.split("/");
        if (split.length>0){
            fileName = split[split.length - 1];
            Logger.d("fileName = "+fileName);
        }
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")){
            Logger.e("文件错误！");
            // Both "" and null count as failure, because onDownloadFinished tests isEmpty.
            return "";
        }
        File storageDir = Environment.getExternalStorageDirectory();
        File targetFile = new File(storageDir, fileName);
        String sdStateString = Environment.getExternalStorageState();
        if (sdStateString.equals(Environment.MEDIA_MOUNTED)) {
            // This probe connection only reads Content-Length and carries no cookie.
            if (targetFile.exists()) {//文件已经存在，检查需不需要删除
                URL url = null;
                try {
                    //Create a URL for the desired page
                    url = new URL(path);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return null;
                }
                HttpURLConnection urlConnection = null;
                try {
                    //Open a connection to that URL.
                    urlConnection = (HttpURLConnection) url.openConnection();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                // getContentLength connects implicitly and returns -1 when the length is unknown.
                int contentLength = urlConnection.getContentLength();
                Logger.d("已有文件 比 下载文件 小 ："+ (targetFile.length() < contentLength));
                // Example: an existing 5,000-byte file against a Content-Length of 8,000 is
                // deleted and downloaded again. At 8,000 or more it is returned as complete.
                if (contentLength < 0 || targetFile.length() < contentLength){//长度未知或文件大小不正常，需要删除
                    Logger.d("删除已有文件");
                    targetFile.delete();
                }else {//可用，是完整文件，直接返回
                    Logger.d("返回文件路径");
                    return targetFile.getAbsolutePath();
                }
            }
            URL url = null;
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                //Create a URL for the desired page
                url = new URL(path);
                //Open a connection to that URL.
                conn = (HttpURLConnection) url.openConnection();

                //添加Cookie
                if (!TextUtils.isEmpty(cookie)){
                    conn.addRequestProperty("Cookie",cookie);
                }

                //设置URL可从服务器保存的位置读入
                conn.setDoInput(true);
                //实际连接到服务器
                conn.connect();
                //Get an input stream for reading
                is = conn.getInputStream();
                // Same path as targetFile; FileOutputStream truncates any existing file.
                fos = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileName);
                byte[] buffer = new byte[1024];

                int len;
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);  //写到本地文件
                    fos.flush();
                }
                is.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return targetFile.getAbsolutePath();
        }
        // Returned when external storage is not mounted.
        return null;
    }



    /**
     * runs on the UI thread after {@link #download(String...)}.
     *
     * @param filePath The result was returned download.
     * @see #download(String...)
     */
    protected void onDownloadFinished(String filePath) {
        super.onPostExecute(filePath);
        running =false;
        // The listener runs before the installer is started.
        if (!TextUtils.isEmpty(filePath)){
            //下载成功后，通知并安装 start
            if (listener!=null){
                listener.onDownloadComplete();
            }
            installApk(filePath);
            //下载成功后，通知并安装 end
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * 调用系统的安装程序进行安装
     * @param filePath :安装apk的路径
     */
    private void installApk(String filePath) {

        Logger.i("开始执行安装: " + filePath);
        File file = new File(filePath);
        // 跳转到新版本安装界面
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT>=24) {//判断版本是否在7.0以上
            Logger.w("版本大于 N ，开始使用 fileProvider 进行安装");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    context
                    , context.getPackageName() + ".fileprovider"
                    , file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Logger.w("正常进行安装");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        context = null;
    }

}
