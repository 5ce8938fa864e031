/*
 * Makes weighted random choices between ad entries. selectAd uses the per-type sum stored by
 * parseAdList as its range, and pickBetween uses the sum of two source priorities. Both walk a
 * cumulative total and return the first entry whose running total reaches the random value,
 * falling back to a uniform random pick.
 */
package com.renvelix.sdk.util;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.model.AdConstants;
import com.renvelix.sdk.model.AdInfoData;

import java.util.ArrayList;
import java.util.List;

public class AdSelector {

    /***
     * using random number.
     *
     * @param times the integer that number created from 0 to this param.
     * @return a double number between 0 and times.
     */
    public static double randomUpTo(int times) {
        // Math.random is in [0,1), so the result lies in [0, times); times 0 always gives 0.
        double rand = Math.random();
        rand *= times;
        Logger.e(("random:" + rand));
        return rand;
    }


    /**
     * Select a sdk for corresponding ad type
     * @param adInfoDataList The ad list
     * @return The winner ad was selected
     */
    public static AdInfoData selectAd(List<AdInfoData> adInfoDataList){
        if (adInfoDataList!=null && !adInfoDataList.isEmpty()){
            //根据广告是哪种类型的，计算随机数的范围
            int prSum=1;
            // Only the first entry's type decides the range, so the list is expected to hold a
            // single ad type.
            switch (adInfoDataList.get(0).getAdType()){
                case 1:
                    prSum = AdConstants.bannerPrioritySum;
                    break;
                case 2:
                    prSum = AdConstants.splashPrioritySum;
                    break;
                case 3:
                    prSum = AdConstants.interstitialPrioritySum;
                    break;
                case 5:
                    prSum = AdConstants.rewardPrioritySum;
                    break;
            }
            // Example: priorities 30 and 70 with a stored sum of 100 and v=45.2. After the first
            // entry the total is 30, which is below v; after the second it is 100, so the second
            // entry is returned.
            double v = randomUpTo(prSum);
            double priority =0;
            for(int i=0; i < adInfoDataList.size(); i++){
                priority +=adInfoDataList.get(i).getPriority();
                //选中渠道，退出循环
                if (v<=priority){
                    return adInfoDataList.get(i);
                }
            }
            // 没有选中任何渠道时随机返回一个
            double nextInt = Math.random() * adInfoDataList.size();
            Logger.e("nextInt = " + nextInt);
            return adInfoDataList.get((int) nextInt);

        }else {
            Logger.e("getADType - list = null " );
            return null;
        }
    }


    /**
     * one must be non-null; when two is null, one is returned without any random draw.
     */
    public static AdInfoData pickBetween(AdInfoData one,AdInfoData two){
        if (two == null) {//只配置了一种时就是它
            return one;
        }

        //随机选取渠道的对应广告类型
        int spSum = Double.valueOf(one.getSourcePriority()+two.getSourcePriority()).intValue();//计算两个渠道的优先级总和
        //随机选择一个两个渠道优先级之和范围内的值
        double sourceP = AdSelector.randomUpTo(spSum);

        // The priority sum is truncated by intValue, so 2.5+3.7=6.2 gives a random range of [0,6).
        double priority =0;
        List<AdInfoData> adInfoDataList =new ArrayList<>();
        adInfoDataList.add(one);
        adInfoDataList.add(two);

        for(int i=0; i < adInfoDataList.size(); i++){
            priority +=adInfoDataList.get(i).getSourcePriority();
            //选中渠道，退出循环
            if (sourceP<=priority){
                Logger.d("随机选取的 广告 sdk："+adInfoDataList.get(i).getSdkType());
                return adInfoDataList.get(i);
            }
        }

        // 没有选中任何渠道时随机返回一个
        double nextInt = Math.random() * adInfoDataList.size();
        Logger.e("nextInt = " + nextInt);
        return adInfoDataList.get((int) nextInt);

    }
}
