/*
 * Collects the new values of a user's dating requirements so they can be logged. Callers pass each
 * modified item to setValue, which picks the fields to fill from the item's type code. Repeated
 * calls on one instance accumulate, so a single object can describe several changed items. Fields
 * for types never passed keep their default of 0, and toString prints every field.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_6.param;

import com.alvenia.tea42.model.vo.clientVo.me.single.info.SingleInfoModifyItemVo;

import java.io.Serializable;

/**
 * 交友需求修改的信息，根据修改的每个SingleInfoModifyItemVo生成
 */
public class UserDemandInfoParam implements Serializable{

    /**
     * All fields are primitive ints, so 0 marks a value that neither setValue nor a setter has
     * written.
     */
    private int demandAgeLower; // 年龄下限
    private int demandAgeUpper; // 年龄上限
    private int demandHeightLower; // 身高下限
    private int demandHeightUpper; // 身高上限
    private int demandDegree; // 学历要求
    private int demandMonthlyIncome; // 收入要求
    private int demandLivePlaceProvince; // 生活地要求--省
    private int demandLivePlaceCity; // 生活地要求--市

    public int getDemandAgeLower() {
        return demandAgeLower;
    }

    public void setDemandAgeLower(int demandAgeLower) {
        this.demandAgeLower = demandAgeLower;
    }

    public int getDemandAgeUpper() {
        return demandAgeUpper;
    }

    public void setDemandAgeUpper(int demandAgeUpper) {
        this.demandAgeUpper = demandAgeUpper;
    }

    public int getDemandHeightLower() {
        return demandHeightLower;
    }

    public void setDemandHeightLower(int demandHeightLower) {
        this.demandHeightLower = demandHeightLower;
    }

    public int getDemandHeightUpper() {
        return demandHeightUpper;
    }

    public void setDemandHeightUpper(int demandHeightUpper) {
        this.demandHeightUpper = demandHeightUpper;
    }

    public int getDemandDegree() {
        return demandDegree;
    }

    public void setDemandDegree(int demandDegree) {
        this.demandDegree = demandDegree;
    }

    public int getDemandMonthlyIncome() {
        return demandMonthlyIncome;
    }

    public void setDemandMonthlyIncome(int demandMonthlyIncome) {
        this.demandMonthlyIncome = demandMonthlyIncome;
    }

    public int getDemandLivePlaceProvince() {
        return demandLivePlaceProvince;
    }

    public void setDemandLivePlaceProvince(int demandLivePlaceProvince) {
        this.demandLivePlaceProvince = demandLivePlaceProvince;
    }

    public int getDemandLivePlaceCity() {
        return demandLivePlaceCity;
    }

    public void setDemandLivePlaceCity(int demandLivePlaceCity) {
        this.demandLivePlaceCity = demandLivePlaceCity;
    }

    /**
     * Copies one modified item into the matching fields, chosen by vo.getType(). The range items,
     * age and height, use both the low and the upper value; the others use only the low value. For
     * example, an item with type 3, low 25 and up 30 sets demandAgeLower to 25 and demandAgeUpper
     * to 30 and leaves the other fields alone. A later item of the same type overwrites the
     * earlier values. Unknown types fall to default and change nothing, and a null vo throws
     * NullPointerException.
     */
    public void setValue(SingleInfoModifyItemVo vo){

        switch (vo.getType()){
            case 3: // 年龄
                this.demandAgeLower = vo.getValueLow();
                this.demandAgeUpper = vo.getValueUp();
                break;
            case 7: // 身高
                this.demandHeightLower = vo.getValueLow();
                this.demandHeightUpper = vo.getValueUp();
                break;
            // Only the province comes from getValueLow here; no case writes demandLivePlaceCity,
            // which changes only through its own setter.
            case 9: // 生活地
                this.demandLivePlaceProvince = vo.getValueLow();
                break;
            case 10: // 学历
                this.demandDegree = vo.getValueLow(); // 说明是学历
                break;
            case 14: // 收入
                this.demandMonthlyIncome = vo.getValueLow();
                break;
            default:
                break;
        }

    }


    /**
     * Lists all eight fields in a fixed order for log output.
     */
    @Override
    public String toString() {
        return "UserDemandInfoParam{" +
                "demandAgeLower=" + demandAgeLower +
                ", demandAgeUpper=" + demandAgeUpper +
                ", demandHeightLower=" + demandHeightLower +
                ", demandHeightUpper=" + demandHeightUpper +
                ", demandDegree=" + demandDegree +
                ", demandMonthlyIncome=" + demandMonthlyIncome +
                ", demandLivePlaceProvince=" + demandLivePlaceProvince +
                ", demandLivePlaceCity=" + demandLivePlaceCity +
                '}';
    }
}
