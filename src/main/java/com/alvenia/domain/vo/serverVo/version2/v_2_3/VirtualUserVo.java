/*
 * Holds one virtual-user listing: the profile items also found in VirtualUserReq, plus items the
 * request lacks: a marriageRecordId, a ShortUserInfo, a UUProductVO, up to four ImageVo pictures,
 * examineFlag and state codes, yingzhengNum and two long timestamps. The bean only stores and
 * returns fields. Its numeric items are primitives, so an item never set reads as 0 and cannot be
 * told apart from a real 0 code. Object items (strings, ShortUserInfo, UUProductVO, images) stay
 * null until set, so readers must check them before use.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_3;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_23.UUProductVO;
import java.io.Serializable;

/**
 * 征婚（虚拟用户）信息
 */
public class VirtualUserVo implements Serializable {

    /**
     * Fixed at 1 so the serialized form does not depend on a computed default id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive long that reads 0 when unset, unlike the nullable Long of the same name in
     * VirtualUserReq.
     */
    private long virtualUserId;

    /**
     * Has no counterpart in VirtualUserReq; it reads 0 until set.
     */
    private long marriageRecordId;

    /**
     * An object reference that stays null unless set; VirtualUserReq carries only a createUserId
     * and no user object.
     */
    private ShortUserInfo shortUserInfo;

    private long targetUserId;

    private String targetUserPhoneNum;

    private String name;

    /**
     * Reads 0 both when unset and when the code really is 0; only VirtualUserReq's Integer can
     * show that the item is missing.
     */
    private int sex;

    /**
     * A long whose unit is not fixed by this class; 0 when unset.
     */
    private long birthday;

    private int constellation;

    private int height;

    /**
     * Province and city are separate int codes with no check that they belong together; the
     * hometown pair works the same way.
     */
    private int liveProvince;

    private int liveCity;

    private int hometownProvince;

    private int hometownCity;

    private int degree;

    private String graduateSchool;

    private String company;

    private int monthlyIncome;

    private String selfIntroduce;

    private String idealPartner;

    private String rewardTitle;

    private String recommendReason;

    private String createPhone;

    /**
     * A full UUProductVO object where VirtualUserReq has the Integer uuRewardProduct; null until
     * set.
     */
    private UUProductVO uUProductVO;

    /**
     * The first picture; the other three sit in imageVo_picTwo through imageVo_picFour, and each
     * slot stays null until set, so readers must check every slot.
     */
    private ImageVo imageVo;

    private ImageVo imageVo_picTwo;

    private ImageVo imageVo_picThree;

    private ImageVo imageVo_picFour;

    /**
     * examineFlag and state are int codes whose values are defined outside this class; both read 0
     * until set.
     */
    private int examineFlag;

    private int state;

    /**
     * yingzhengNum is an int that starts at 0 and changes only through its setter.
     */
    private int yingzhengNum;

    /**
     * createDate and endTime are longs with no unit fixed here; both read 0 when unset, and
     * nothing checks that endTime comes after createDate.
     */
    private long createDate;

    private long endTime;

    public long getVirtualUserId() {
        return virtualUserId;
    }

    public void setVirtualUserId(long virtualUserId) {
        this.virtualUserId = virtualUserId;
    }

    public long getMarriageRecordId() {
        return marriageRecordId;
    }

    public void setMarriageRecordId(long marriageRecordId) {
        this.marriageRecordId = marriageRecordId;
    }

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserPhoneNum() {
        return targetUserPhoneNum;
    }

    public void setTargetUserPhoneNum(String targetUserPhoneNum) {
        this.targetUserPhoneNum = targetUserPhoneNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getConstellation() {
        return constellation;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLiveProvince() {
        return liveProvince;
    }

    public void setLiveProvince(int liveProvince) {
        this.liveProvince = liveProvince;
    }

    public int getLiveCity() {
        return liveCity;
    }

    public void setLiveCity(int liveCity) {
        this.liveCity = liveCity;
    }

    public int getHometownProvince() {
        return hometownProvince;
    }

    public void setHometownProvince(int hometownProvince) {
        this.hometownProvince = hometownProvince;
    }

    public int getHometownCity() {
        return hometownCity;
    }

    public void setHometownCity(int hometownCity) {
        this.hometownCity = hometownCity;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(int monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }

    public String getIdealPartner() {
        return idealPartner;
    }

    public void setIdealPartner(String idealPartner) {
        this.idealPartner = idealPartner;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }

    public UUProductVO getuUProductVO() {
        return uUProductVO;
    }

    public void setUUProductVO(UUProductVO uUProductVO) {
        this.uUProductVO = uUProductVO;
    }

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }

    public ImageVo getImageVo_picTwo() {
        return imageVo_picTwo;
    }

    public void setImageVo_picTwo(ImageVo imageVo_picTwo) {
        this.imageVo_picTwo = imageVo_picTwo;
    }

    public ImageVo getImageVo_picThree() {
        return imageVo_picThree;
    }

    public void setImageVo_picThree(ImageVo imageVo_picThree) {
        this.imageVo_picThree = imageVo_picThree;
    }

    public ImageVo getImageVo_picFour() {
        return imageVo_picFour;
    }

    public void setImageVo_picFour(ImageVo imageVo_picFour) {
        this.imageVo_picFour = imageVo_picFour;
    }

    public int getExamineFlag() {
        return examineFlag;
    }

    public void setExamineFlag(int examineFlag) {
        this.examineFlag = examineFlag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getYingzhengNum() {
        return yingzhengNum;
    }

    public void setYingzhengNum(int yingzhengNum) {
        this.yingzhengNum = yingzhengNum;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
