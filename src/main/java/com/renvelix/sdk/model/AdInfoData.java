/*
 * Mutable bean that describes one ad source: its SDK and ad type, its position and app ids, its
 * channel, its level and time settings, and two priority values. Listeners such as
 * GdtInterstitialListener read the channel id and SDK type from it when they report load results.
 */
package com.renvelix.sdk.model;

public class AdInfoData {
    /**
     * Both priority fields are doubles, unlike the int totals such as interstitialPrioritySum in
     * AdConstants.
     */
    private double priority;
    private String channelId;
    private int sdkType;
    private double sourcePriority;
    private String adAppId;
    private int sourceType;
    private String adPosId;
    private int adType;
    private int adTime;
    private int adLevel;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public double getSourcePriority() {
        return sourcePriority;
    }

    public void setSourcePriority(double sourcePriority) {
        this.sourcePriority = sourcePriority;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public double getPriority() {
        return priority;
    }

    public void setPriority(double priority) {
        this.priority = priority;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public int getAdType() {
        return this.adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Callers report this value as a string by concatenation, so an sdkType of 3 is sent as "3".
     */
    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getAdTime() {
        return this.adTime;
    }

    public void setAdTime(int adTime) {
        this.adTime = adTime;
    }

    public int getAdLevel() {
        return this.adLevel;
    }

    public void setAdLevel(int adLevel) {
        this.adLevel = adLevel;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as 'null', which
        // looks the same as the text null.
        return "ADInfoData{sdktype=" + this.sdkType
                + ", adtype=" + this.adType
                + ", adtime=" + this.adTime
                + ", adleve=" + this.adLevel
                + ", pr=" + this.priority
                + ", stype=" + this.sourceType
                + ", spr=" + this.sourcePriority
                + ", adposid='" + this.adPosId + '\''
                + ", adappid='" + this.adAppId + '\''
                + ", cid='" + this.channelId + '\''
                + '}';
    }
}
