/*
 * Downloads APK files through the system DownloadManager and installs them when finished, falling
 * back to opening the URL in a browser. startDownload builds a request with a checked file name.
 * startSystemDownload then looks up any earlier task for the same URL: a completed one is
 * installed, a running or paused one just reopens the downloads page, and anything else is
 * enqueued. Each enqueued download is recorded in tasks and downloadUrls. A single lazily
 * registered DownloadCompleteReceiver routes the completion broadcast to onDownloadComplete, which
 * notifies the listener.
 */
package mobi.oneway.sdk.common.files;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mobi.oneway.sdk.common.CommonBootstrap;
import mobi.oneway.sdk.common.enums.DownloadStatus;

/**
 * 下载工具
 */
public class Downloader extends SdkBase {

    /**
     * Holds only the latest task per URL, and entries are never removed, so queryStatus later
     * reports a finished URL as COMPLETED instead of letting it download again.
     */
    private static final Map tasks = new ConcurrentHashMap<String, DownloadTask>();
    /**
     * Maps each enqueued id back to its URL, since the completion broadcast carries only the id;
     * every id ever enqueued stays here.
     */
    private static final Map downloadUrls = new HashMap<Long, String>();
    /**
     * Registered at most once, on the app context, and never unregistered; null means it is not
     * registered yet.
     */
    private static DownloadCompleteReceiver currentReceiver;

    private static DownloadManager.Request buildRequest(String url, String title, String description, String destinationName) {
        // A name outside letters, digits, underscore and hyphen plus ".apk" is replaced, so "my
        // game.apk" becomes OneWay_Download_<current millis>.apk. A null name throws here, and
        // startDownload's catch then returns false.
        if (!destinationName.matches("[a-zA-Z\\d_\\-]+\\.apk")) {
            destinationName = "OneWay_Download_" + System.currentTimeMillis() + ".apk";
        }

        // Replaces the process-wide StrictMode VM policy with one that detects nothing, which
        // affects the whole host app, not only this request.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);

        DownloadManager.Request res = new DownloadManager.Request(Uri.parse(url));
        res.setShowRunningNotification(true);
        res.setTitle(title);
        res.setDescription(description);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            res.setRequiresDeviceIdle(false).setRequiresCharging(false);
        }
        res.setMimeType("application/vnd.android.package-archive");
        res.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        res.setAllowedOverRoaming(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            res.setAllowedOverMetered(true);
        }

        res.setMimeType("application/vnd.android.package-archive");

        File destinationFile = getDestinationFile(destinationName);
        Logger.logDebug("Destination file: " + destinationFile + ", url=" + url);

        if (destinationFile != null) {
            res.setDestinationUri(Uri.fromFile(destinationFile));
        }

        // When the storage directory exists, the destination set from getDestinationFile above is
        // overwritten. When it does not, the whole request is dropped, and null tells
        // startDownload to show the storage error.
        File storageDir = FileUtils.getStorageDir(CommonBootstrap.getContext());
        if (storageDir == null) {
            res = null;
        } else {
            Uri destination = Uri.fromFile(new File(storageDir, destinationName));
            res.setDestinationUri(destination);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                res.allowScanningByMediaScanner();
            }
        }

        return res;
    }

    private static File getDestinationFile(String destinationName) {
        // Adds ".apk" only when it is missing; returns null when no storage directory is
        // available.
        String targetName = (destinationName.endsWith(".apk")) ? destinationName : destinationName + ".apk";
        File storageDir = FileUtils.getStorageDir(getAppContext());
        return storageDir == null ? null : new File(storageDir, targetName);
    }

    private static void openDownloadsPage() {
        IntentUtils.startActivitySafely(getAppContext(), new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
    }

    private static boolean startSystemDownload(DownloadManager.Request request, String url, DownloadListener listener) {
        boolean res;

        try {
            Logger.logDebug("Download with download manager: " + url);
            //如果已经下载完成的话，提示是否安装，否则弹Toast提醒
            DownloadResult downloadResult = queryStatus(url);
            switch (downloadResult.getStatus()) {
                case COMPLETED:
                    ToastUtils.show("下载已完成");
                    // A completed earlier download is installed instead of being fetched again;
                    // the result is whatever installApk reports.
                    res = IntentUtils.installApk(CommonBootstrap.getContext(), downloadResult.getLocalPath());
                    break;
                case PAUSED:
                case PROGRESS:
                    ToastUtils.show("下载中...");
                    openDownloadsPage();
                    res = true;
                    break;
                // INIT and ERROR both land here, so a failed URL is enqueued again and its new
                // task replaces the old entry in tasks.
                default:
                    DownloadManager downloadManager = (DownloadManager) getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    if (downloadManager == null) {
                        res = false;
                        break;
                    }
                    long id = downloadManager.enqueue(request);
                    if (listener != null) {
                        listener.onStarted(url);
                    }
                    DownloadTask task = new DownloadTask().setDownloadId(id).setUrl(url).setListener(listener);
                    // Both maps are filled before the receiver is ensured, so the completion
                    // broadcast for this id can resolve its URL and task.
                    tasks.put(url, task);
                    downloadUrls.put(id, url);
                    registerCompleteReceiver();

                    //提示用户
                    openDownloadsPage();
                    ToastUtils.show("下载开始");

                    res = true;
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            res = false;
        }

        return res;
    }


    public static boolean openInBrowser(Context context, String url) {
        Logger.logDebug("Download with browser: " + url);
        return IntentUtils.openUrl(context, url);
    }

    /**
     * Returns false for an empty URL, a null request (after a long toast about storage) or an
     * exception. If the system download path fails, the result is whatever openInBrowser returns.
     */
    public static boolean startDownload(Context context, String url, String title, String description, String destinationName, final DownloadListener listener) {
        boolean res = false;
        Logger.logDebug("Start download: " + url + " --> " + destinationName);
        if (!TextUtils.isEmpty(url)) {

            try {
                DownloadManager.Request request = buildRequest(url, title, description, destinationName);
                if (request == null) {
                    ToastUtils.showWithDuration(getAppContext(), "获取下载目录失败，请插入内存卡并开通文件权限后重试", Toast.LENGTH_LONG);
                    Logger.logErrorMessage("获取下载目录失败，请插入内存卡并开通文件权限后重试");
                    res = false;
                } else {
                    res = startSystemDownload(request, url, listener);
                    if (!res) {
                        res = openInBrowser(context, url);
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return res;
    }

    public static boolean startDownloadWithGuessedName(Context context, String url, String title, DownloadListener listener) {
        // guessFileName derives a name from the URL using the APK MIME type; a name that fails
        // buildRequest's pattern is swapped for the timestamped default.
        String guessedName = URLUtil.guessFileName(url, null, "application/vnd.android.package-archive");
        return startDownload(context, url, title, null, guessedName, listener);
    }

    /**
     * Listens for finished downloads from the start.
     */
    public static void init() {
        registerCompleteReceiver();
    }

    private static void registerCompleteReceiver() {
        if (currentReceiver == null) {
            currentReceiver = new DownloadCompleteReceiver();
            getAppContext().registerReceiver(currentReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    static void onDownloadComplete(Context context, Intent intent) {
        // Id 0 is used when the extra is missing; ids absent from downloadUrls are ignored.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        String url = (String) downloadUrls.get(id);
        Logger.logDebug("on action_download_complete: id=" + id + ", url=" + url);
        if (!TextUtils.isEmpty(url)) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(id);
                Cursor cur = downloadManager.query(query);

                // Only the first row is read. Nothing is reported if the task is gone or the
                // status is neither successful nor failed.
                if (cur.moveToFirst()) {
                    DownloadTask task = (DownloadTask) tasks.get(url);
                    if (task != null) {
                        DownloadListener listener = task.getListener();
                        int status = cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            if (listener != null) {
                                // The listener hears of success before installApk is called with
                                // the COLUMN_LOCAL_URI string.
                                listener.onSuccess(url);
                            }

                            String path = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            Logger.logDebug("Download apk success: " + url + " ---> " + path);
                            IntentUtils.installApk(context, path);

                        } else if (DownloadManager.STATUS_FAILED == status) {
                            // COLUMN_REASON holds a DownloadManager ERROR_* code, which is passed
                            // to onFailed unchanged.
                            int reason = cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_REASON));
                            Logger.logErrorMessage("Download apk failed(" + reason + "):" + url + " ---> ");
                            if (listener != null) {
                                listener.onFailed(url, reason);
                            }
                        }
                    }
                }
                cur.close();
            }
        }
    }

    /**
     * Maps the row status to DownloadStatus: PAUSED to PAUSED, PENDING or RUNNING to PROGRESS,
     * SUCCESSFUL to COMPLETED, FAILED to ERROR, and anything else to INIT. No task, no manager or
     * no row also gives INIT, with localPath left unset.
     */
    private static DownloadResult queryStatus(String url) {
        DownloadTask task = (DownloadTask) tasks.get(url);
        DownloadResult res = new DownloadResult();
        if (task == null) {
            res.setStatus(DownloadStatus.INIT);
        } else {
            DownloadManager downloadManager = (DownloadManager) CommonBootstrap.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager == null) {
                res.setStatus(DownloadStatus.INIT);
            } else {
                long id = task.getDownloadId();
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(id);
                Cursor cur = downloadManager.query(query);

                if (!cur.moveToFirst()) {
                    res.setStatus(DownloadStatus.INIT);
                } else {
                    res.setLocalPath(cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));

                    int status = cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                            res = res.setStatus(DownloadStatus.PAUSED);
                            break;
                        case DownloadManager.STATUS_PENDING:
                        case DownloadManager.STATUS_RUNNING:
                            res = res.setStatus(DownloadStatus.PROGRESS);
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            res = res.setStatus(DownloadStatus.COMPLETED);
                            break;
                        case DownloadManager.STATUS_FAILED:
                            res = res.setStatus(DownloadStatus.ERROR);
                            break;
                        default:
                            res = res.setStatus(DownloadStatus.INIT);
                            break;
                    }
                }
                cur.close();

            }
        }

        return res;
    }
}
