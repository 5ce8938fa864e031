/*
 * Turns server JSON into SDK data. mergeInitConfig nests one JSON object under the "init" key of
 * another. parseAdList reads an ad-request response into AdInfoData entries and writes running
 * priority totals into static sums in AdConstants. AdSelector.selectAd later uses those sums as
 * its random range, so parseAdList must run before selectAd for the same ad type.
 */
package com.renvelix.sdk.util;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigParser {

    /**
     * 把 sourceAppConfig 作为 "init" 字段合并到 initConfig 中
     * @param sourceAppConfig
     * @param initConfig
     * @return
     */
    public static String mergeInitConfig(String sourceAppConfig,String initConfig){

        // returnJson starts empty, so if sourceAppConfig cannot be parsed the method returns "{}".
        JSONObject returnJson =new JSONObject();

        try {
            JSONObject initJson = new JSONObject(sourceAppConfig);
            // This first put is the fallback result: if initConfig fails to parse on the next
            // line, {"init": ...} built from sourceAppConfig alone is returned.
            returnJson.put("init",initJson);
            returnJson=new JSONObject(initConfig);
            // Any "init" key already present in initConfig is overwritten by the parsed
            // sourceAppConfig.
            returnJson.put("init",initJson);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("Exception :"+e.toString());
        }

        return returnJson.toString();

    }

    /**
     * 解析广告请求后生成的广告列表
     * 为这些广告计算从0开始的优先级，以便实现按照优先级展示广告
     * @return 广告渠道列表
     */
    public static List parseAdList(String adsInfo){
        List<AdInfoData> adInfoDataList=new ArrayList<>();
        // prCount is an int, so each compound += below truncates. For example, pr values 2.7 and
        // 2.7 give 0+2.7→2, then 2+2.7=4.7→4.
        int prCount=0;
        try {

            JSONObject firstResult = new JSONObject(adsInfo);
            // A non-zero status returns null rather than an empty list, so callers must check for
            // null.
            if(!(firstResult.getInt("status")==0)){
                Logger.e(""+firstResult.getString("msg"));
                return null;
            }

            // If a JSONException is thrown partway through, the entries already added are still
            // returned, and the sums for them are already written.
            JSONArray code = firstResult.getJSONArray("code");
            JSONObject obj;
            AdInfoData adInfoData;
            for (int i = 0; i < code.length(); i++) {
                adInfoData =new AdInfoData();
                obj = code.getJSONObject(i);
                adInfoData.setSdkType(obj.getInt("a"));
                adInfoData.setAdLevel(obj.getInt("p"));
                adInfoData.setAdAppId(obj.getString("b"));
                adInfoData.setAdPosId(obj.getString("c"));
                adInfoData.setPriority(obj.getDouble("pr"));
                adInfoData.setSourcePriority(obj.getDouble("sp"));
                adInfoData.setSourceType(obj.getInt("st"));
                adInfoData.setAdTime(obj.getInt("tms"));
                // codeid is read from the top-level object, so every entry gets the same channel
                // id.
                adInfoData.setChannelId(firstResult.getString("codeid"));
                adInfoData.setAdType(obj.getInt("t"));
                adInfoDataList.add(adInfoData);

                //累计每一种广告展示的总优先级，便于从0到总的优先级数值里随机选择广告展示
                prCount +=obj.getDouble("pr");

                // prCount is not reset per type, so each stored sum is the running total of all
                // entries up to that point. Types other than 1, 2, 3 and 5 update no sum.
                switch (obj.getInt("t")){
                    case 1:
                        AdConstants.bannerPrioritySum =prCount;
                        break;
                    case 2:
                        AdConstants.splashPrioritySum=prCount;
                        break;
                    case 3:
                        AdConstants.interstitialPrioritySum=prCount;
                        break;
                    case 5:
                        AdConstants.rewardPrioritySum=prCount;
                        break;
                }
            }

            Logger.d("PR = "+ prCount);


        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e("JSONException dataToObj-"+e.toString());
        }

        return adInfoDataList;

    }

}
