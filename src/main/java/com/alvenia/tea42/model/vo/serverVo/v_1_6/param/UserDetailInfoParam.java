/*
 * Collects the new values of a user's detailed profile items for logging. Each modified item is
 * passed to setValue, which writes the field matching the item's type code. Calls accumulate on
 * the same instance, and a later item of the same type overwrites the earlier value. Fields never
 * touched stay 0, and toString reports all of them.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_6.param;

import com.alvenia.tea42.model.vo.clientVo.me.single.info.SingleInfoModifyItemVo;

import java.io.Serializable;

/**
 * 用户详细资料修改的信息
 *
 * 根据修改的每个SingleInfoModifyItemVo生成
 */
public class UserDetailInfoParam implements Serializable{

    /**
     * Written together with hometownCity from one type-15 item, the province coming from the low
     * value.
     */
    private int hometownProvince; // 故乡 -- 省
    private int nation; // 民族
    private int bloodtype; // 血型
    private int zodiac; // 属相
    private int familyNumber; // 家庭人口数
    private int childSituation; // 子女情况
    private int estate; // 房产
    private int carSituation; // 车产
    /**
     * Filled from the upper value of the same item that sets hometownProvince, so when set through
     * setValue the two always change together.
     */
    private int hometownCity; // 故乡 -- 市

    public int getHometownProvince() {
        return hometownProvince;
    }

    public void setHometownProvince(int hometownProvince) {
        this.hometownProvince = hometownProvince;
    }

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public int getBloodtype() {
        return bloodtype;
    }

    public void setBloodtype(int bloodtype) {
        this.bloodtype = bloodtype;
    }

    public int getZodiac() {
        return zodiac;
    }

    public void setZodiac(int zodiac) {
        this.zodiac = zodiac;
    }

    public int getFamilyNumber() {
        return familyNumber;
    }

    public void setFamilyNumber(int familyNumber) {
        this.familyNumber = familyNumber;
    }

    public int getChildSituation() {
        return childSituation;
    }

    public void setChildSituation(int childSituation) {
        this.childSituation = childSituation;
    }

    public int getEstate() {
        return estate;
    }

    public void setEstate(int estate) {
        this.estate = estate;
    }

    public int getCarSituation() {
        return carSituation;
    }

    public void setCarSituation(int carSituation) {
        this.carSituation = carSituation;
    }

    public int getHometownCity() {
        return hometownCity;
    }

    public void setHometownCity(int hometownCity) {
        this.hometownCity = hometownCity;
    }

    /**
     * Maps one modified item onto this object by vo.getType(). Type 15 fills both hometown fields,
     * and each of types 16 through 22 fills one field from getValueLow. Other types leave the
     * object unchanged. For example, an item with type 19 and low value 4 sets familyNumber to 4
     * and nothing else. A null vo throws NullPointerException.
     */
    public void setValue(SingleInfoModifyItemVo vo){

        switch (vo.getType()){
            case 15: // 故乡省市
                this.hometownProvince = vo.getValueLow(); // 省
                this.hometownCity = vo.getValueUp(); // 市
                break;
            case 16: // 民族
                this.nation = vo.getValueLow(); // 说明是民族
                break;
            case 17: // 血型
                this.bloodtype = vo.getValueLow(); // 说明是血型
                break;
            case 18: // 属相
                this.zodiac = vo.getValueLow(); // 说明属相
                break;
            case 19: // 家庭人口数
                this.familyNumber = vo.getValueLow(); // 说明家庭人口
                break;
            case 20: // 子女情况
                this.childSituation = vo.getValueLow();
                break;
            case 21: // 房产
                this.estate = vo.getValueLow();
                break;
            case 22: // 车产
                this.carSituation = vo.getValueLow();
                break;
            default:
                break;
        }

    }

    /**
     * Prints hometownCity right after hometownProvince rather than in declaration order, so both
     * halves of the hometown read together.
     */
    @Override
    public String toString() {
        return "UserDetailInfoParam{" +
                "hometownProvince=" + hometownProvince +
                ", hometownCity=" + hometownCity +
                ", nation=" + nation +
                ", bloodtype=" + bloodtype +
                ", zodiac=" + zodiac +
                ", familyNumber=" + familyNumber +
                ", childSituation=" + childSituation +
                ", estate=" + estate +
                ", carSituation=" + carSituation +
                '}';
    }
}
