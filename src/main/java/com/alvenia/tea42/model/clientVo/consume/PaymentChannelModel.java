/*
 * Holds one payment channel's code, display name and selected flag, all public and set together by
 * the constructor.
 */
package com.alvenia.tea42.model.clientVo.consume;

public class PaymentChannelModel {

    public String channel;
    public String channelName;
    public boolean isSelected;

    public PaymentChannelModel(String channel, String channelName, boolean isSelected) {
        this.channel = channel;
        this.channelName = channelName;
        this.isSelected = isSelected;
    }
}
