/*
 * Holds one list entry for a provider: id, name, image, pairing count, three rating scores,
 * whether the viewer has commented, a subscription id, an introduction, the subscriber count and
 * whether a service exists. Fields are plain properties; commentedFlag has two getters that return
 * the same value.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import com.alvenia.domain.vo.serverVo.ImageVo;

import java.io.Serializable;

public class SuperMatchMakerItemInfo implements Serializable{

    /**
     * Primitive long, so an entry with no id set reads as 0.
     */
    private long smmId;
    private String name;
    private ImageVo imageVo;
    /**
     * Plain int count with no bound; the default is 0.
     */
    private int pairMakeTimes;

    private double serviceAttitude; //服务态度评分
    private double serviceQuality;//服务质量评分
    private double responseSpeed;//回复速度评分
    /**
     * Read through both getCommentedFlag and isCommentedFlag; each returns this same field, so
     * changing one getter's logic without the other would make them disagree.
     */
    private boolean commentedFlag;//当前评论
    /**
     * Primitive long, so a missing subscription cannot be shown as null; it reads as 0 instead.
     */
    private long subscribeId;//订阅ID
    private String introduction;//简介
    private int subscriberTimes;//旗下订阅者（订阅人数）

    /**
     * Boxed Boolean, unlike commentedFlag, so null means not stated. Unboxing a null value throws.
     */
    private Boolean serviceFlag;//是否有服务


    public long getSmmId() {
        return smmId;
    }

    public void setSmmId(long smmId) {
        this.smmId = smmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }

    public int getPairMakeTimes() {
        return pairMakeTimes;
    }

    public void setPairMakeTimes(int pairMakeTimes) {
        this.pairMakeTimes = pairMakeTimes;
    }

    public double getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(double serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public double getServiceQuality() {
        return serviceQuality;
    }

    public void setServiceQuality(double serviceQuality) {
        this.serviceQuality = serviceQuality;
    }

    public double getResponseSpeed() {
        return responseSpeed;
    }

    public void setResponseSpeed(double responseSpeed) {
        this.responseSpeed = responseSpeed;
    }

    public boolean getCommentedFlag() {
        return commentedFlag;
    }

    public void setCommentedFlag(boolean commentedFlag) {
        this.commentedFlag = commentedFlag;
    }

    public long getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(long subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getSubscriberTimes() {
        return subscriberTimes;
    }

    public void setSubscriberTimes(int subscriberTimes) {
        this.subscriberTimes = subscriberTimes;
    }

    public Boolean getServiceFlag() {
        return serviceFlag;
    }

    public void setServiceFlag(Boolean serviceFlag) {
        this.serviceFlag = serviceFlag;
    }

    /**
     * Second accessor for commentedFlag, in the is-prefix style, returning the same value as
     * getCommentedFlag.
     */
    public boolean isCommentedFlag() {
        return commentedFlag;
    }
}
