/*
 * Plain holder for one channel entry: its type, its channel id and a list of time slots, with
 * getters, setters and a compact string form.
 */
package com.renvelix.sdk.model;

import java.util.List;

public class AdChannelConfig {
    private int type;
    private String channelId;
    /**
     * This is a raw List, so element types are unchecked. The toString labels match the cid, tms
     * and type keys in AdConstants.
     */
    private List timeSlots;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List getTimeSlots() {
        return this.timeSlots;
    }

    public void setTimeSlots(List timeSlots) {
        this.timeSlots = timeSlots;
    }

    @Override
    public String toString() {
        return "{cid='" + this.channelId
                + '\''
                + ", tms="
                + this.timeSlots
                + ", type="
                + this.type
                + '}';
    }
}
