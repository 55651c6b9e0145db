/*
 * Holds the detail view of one service: its id, the comment count and three rating scores. It also
 * carries a short provider summary, profile fields, an HTML introduction, the comment list, the
 * subscriber count, whether the viewer has subscribed, and a cover image. All members are plain
 * properties; the count, ratings and list are stored separately and are never recomputed from each
 * other.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import com.alvenia.domain.vo.serverVo.ImageVo;

import java.io.Serializable;
import java.util.List;

public class SuperMMDetailInfo implements Serializable {

    /**
     * Service id; primitive long, so it defaults to 0 when never set.
     */
    private long sid;//服务ID

    /**
     * Set independently of superMMServiceCommentItemList, so it can exceed that list's size, for
     * example when only one page of comments is attached.
     */
    private int total;//评论个数
    /**
     * The three ratings are doubles with no range check; unset ratings read as 0.0.
     */
    private double serviceAttitude;//服务态度评分
    private double serviceQuality;//服务质量评分
    private double responseSpeed;//回复速度评分
    /**
     * Nested summary object; it stays null unless it is set, so callers reading its name or avatar
     * must check for null first.
     */
    private SuperMMShortInfo superMMShortInfo;//Uume达人
    private String nick;//昵称
    /**
     * Coded as 0 unknown, 1 male, 2 female; the default 0 therefore reads as unknown.
     */
    private int sex;//0未知1男2女
    private int age;//年龄
    /**
     * Province and city are int codes, and this class does not check one against the other.
     */
    private int livePlaceProvince;//居住地省市
    private int livePlaceCity;//居住地城市
    private boolean certificateFlag;//证件proviso

    /**
     * Although its source column may be empty, this primitive long cannot be null, so an absent
     * time arrives here as 0.
     */
    private long createTime;//MySQL创建时间（配对后内容提供模块）	Timestamp	可为空

    /**
     * Stored as raw HTML text; this class does not parse or escape it.
     */
    private String introduction;//HTML串，描述	Text	可为空
    private List<SuperMMServiceCommentItem> superMMServiceCommentItemList;//评论列表
    /**
     * The column may be empty, but this int field turns a missing value into 0.
     */
    private int subscriberTimes;//订阅的人数	int	可为空
    /**
     * Read through getSubscribeFlag; defaults to false.
     */
    private boolean subscribeFlag;

    public SuperMMShortInfo getSuperMMShortInfo() {
        return superMMShortInfo;
    }

    public void setSuperMMShortInfo(SuperMMShortInfo superMMShortInfo) {
        this.superMMShortInfo = superMMShortInfo;
    }

    public int getSubscriberTimes() {
        return subscriberTimes;
    }

    public void setSubscriberTimes(int subscriberTimes) {
        this.subscriberTimes = subscriberTimes;
    }

    public boolean getSubscribeFlag() {
        return subscribeFlag;
    }

    public void setSubscribeFlag(boolean subscribeFlag) {
        this.subscribeFlag = subscribeFlag;
    }

    public List<SuperMMServiceCommentItem> getSuperMMServiceCommentItemList() {
        return superMMServiceCommentItemList;
    }

    public void setSuperMMServiceCommentItemList(List<SuperMMServiceCommentItem> superMMServiceCommentItemList) {
        this.superMMServiceCommentItemList = superMMServiceCommentItemList;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getLivePlaceProvince() {
        return livePlaceProvince;
    }

    public void setLivePlaceProvince(int livePlaceProvince) {
        this.livePlaceProvince = livePlaceProvince;
    }

    public int getLivePlaceCity() {
        return livePlaceCity;
    }

    public void setLivePlaceCity(int livePlaceCity) {
        this.livePlaceCity = livePlaceCity;
    }

    public boolean getCertificateFlag() {
        return certificateFlag;
    }

    public void setCertificateFlag(boolean certificateFlag) {
        this.certificateFlag = certificateFlag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Accessors for imageVo_cover, which is declared after them at the end of the class; field
     * order in the source does not change behaviour.
     */
    public ImageVo getImageVo_cover() {
        return imageVo_cover;
    }

    public void setImageVo_cover(ImageVo imageVo_cover) {
        this.imageVo_cover = imageVo_cover;
    }

    private ImageVo imageVo_cover;//封面ImageBean
}
