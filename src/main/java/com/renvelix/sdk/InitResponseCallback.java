/*
 * Handles the reply to the init request and builds manager.initData from it. When storage
 * permission and the saved time file both exist, initData comes from the reply merged with the
 * file, or from the file alone; otherwise it comes from the reply alone. On status 0 it stores the
 * daily limit, rebuilds manager.channelList from "codeid" and asks the manager to load the splash,
 * video, interstitial and reward lists. It then resets the ad counts when the saved date is not
 * today and calls initSuccess. A transport error, empty data, a non-zero status or any parse
 * exception is passed to initFail.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.model.AdChannelConfig;
import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.util.AdConfigParser;
import com.renvelix.sdk.util.AdTimeStore;
import com.renvelix.sdk.interfaces.InitListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class InitResponseCallback implements Callback {
    final ADManager manager;
    final InitListener listener;

    InitResponseCallback(ADManager outer, InitListener listener) {
        this.manager = outer;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.e("onFailure: " + e.getMessage());
        listener.initFail(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // An OkHttp body can be read only once, so the text is kept here and used by both branches
        // below.
        String responseStr = response.body().string();
        Logger.d("init: " + responseStr);
        try {
            // These zeros stay in place when no saved date is read. Calendar never yields day 0 or
            // year 0, so the comparison below then always differs and the counts are reset.
            int saveDay = 0, saveMonth = 0, saveYear = 0;
            //如果有存储权限并且有时间记录文件，则读取
            if (manager.hasStoragePermission() && AdTimeStore.fileExists()) {
                String fileStr = AdTimeStore.readFile();
                Logger.d(" read file data:" + fileStr);
                // Init fails only when both the file and the reply are empty; if one of them has
                // data, that data is used.
                if (TextUtils.isEmpty(fileStr) && TextUtils.isEmpty(responseStr)) {
                    listener.initFail("init data is null");
                    return;
                }
                // With an empty reply, the saved file content is used unchanged.
                String changeData = fileStr;
                if (!TextUtils.isEmpty(responseStr)) {
                    JSONObject object = new JSONObject(responseStr);
                    int status = object.getInt("status");
                    // This status comes from the raw reply. Only a successful reply is merged into
                    // the file data; any other status falls back to the saved data alone.
                    if (status == 0) {
                        changeData = AdConfigParser.mergeInitConfig(responseStr, fileStr);
                    } else {
                        changeData = fileStr;
                    }
                    Logger.d("changeData:" + changeData);
                }
                // Merged data must hold "init" and "save" objects; if either key is missing, the
                // catch below reports initFail.
                manager.initData = new JSONObject(changeData).getJSONObject("init");
                JSONObject saveData = new JSONObject(changeData).getJSONObject("save");
                // A missing "sv" key throws and ends in initFail. Only the exact value "1.0.3"
                // applies the saved date and ad times; any other value leaves the date at zero, so
                // the counts reset.
                String saveVersion = saveData.getString("sv");
                if (!TextUtils.isEmpty(saveVersion) && saveVersion.equals("1.0.3")) {
                    saveDay = saveData.getInt("day");
                    saveMonth = saveData.getInt("month");
                    saveYear = saveData.getInt("year");
                    manager.applyAdTimeConfig(saveData);
                }
            } else {
                if (TextUtils.isEmpty(responseStr)) {
                    listener.initFail("init data is null");
                    return;
                }
                // Without a saved file, the whole reply object becomes initData, so "status",
                // "times" and "codeid" must sit at its top level.
                manager.initData = new JSONObject(responseStr);
            }
            // In the file branch this reads the status inside the merged "init" object, not the
            // raw reply's status.
            int status = manager.initData.getInt("status");
            if (status != 0) {
                String msg = manager.initData.getString("msg");
                listener.initFail(msg);
            } else {
                AdConstants.dailyAdLimit = manager.initData.getInt("times");

                JSONArray codeIdArray = manager.initData.getJSONArray("codeid");
                // A new list replaces the old one, so a repeated init does not append duplicate
                // channels.
                manager.channelList = new ArrayList<>();
                for (int i = 0; i < codeIdArray.length(); i++) {
                    JSONObject codeObj = codeIdArray.getJSONObject(i);
                    AdChannelConfig config = new AdChannelConfig();

                    config.setChannelId(codeObj.getString("cid"));
                    config.setType(codeObj.getInt("type"));
                    List<Integer> timesList = new ArrayList<>();
                    // "tms" must be an array of integers. For example, [3, 5] becomes time slots 3
                    // and 5, and a non-integer element throws into the catch.
                    JSONArray timeObj = codeObj.getJSONArray("tms");
                    for (int j = 0; j < timeObj.length(); j++) {
                        timesList.add(timeObj.getInt(j));
                    }
                    config.setTimeSlots(timesList);
                    manager.channelList.add(config);
                }
                // These four loads run only after channelList has been fully rebuilt above.
                manager.loadSplashAdList();
                manager.loadVideoAdList();
                manager.loadInterstitialAdList();
                manager.loadRewardAdList();

                Calendar ca = Calendar.getInstance();
                // A fixed GMT+8 zone makes the day boundary independent of the device's own time
                // zone.
                ca.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                int year = ca.get(Calendar.YEAR);//获取年份
                int day = ca.get(Calendar.DATE);//获取日
                int month = ca.get(Calendar.MONTH) + 1;//获取月份，0表示1月份
                // Counters reset when the saved day, month or year (also in GMT+8) differs from
                // today's.
                if (Math.abs(day - saveDay) > 0 || Math.abs(month - saveMonth) > 0 || Math.abs(year - saveYear) > 0) {
                    manager.resetAdTimes();
                }
                listener.initSuccess();
            }
        } catch (Exception e) {
            Logger.e("Exception: " + e.toString());
            // toString includes the exception class name, so the listener sees the kind of failure
            // as well as the message.
            listener.initFail(e.toString());
        }
    }
}
