/*
 * Extends ShortUserInfo with age, constellation and integrityCore, all held as boxed Integers.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

/**
 * 服务端推荐p2p用户信息
 *
 */
public class RecommendP2PUserInfo extends ShortUserInfo {

    /**
     * Each of these three is null until set, and none is range checked, so callers must handle
     * absence before unboxing.
     */
    private Integer age;
    private Integer constellation;//0-星座未知，1白羊座、2-金牛座、3-双子座、4-巨蟹座、5-狮子座、6-处女座、7-天秤座、8-天蝎座、9-射手座、10-摩羯座、11-水瓶座、12-双鱼座
    private Integer integrityCore;

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getConstellation() {
        return constellation;
    }

    public void setConstellation(Integer constellation) {
        this.constellation = constellation;
    }

    public Integer getIntegrityCore() {
        return integrityCore;
    }

    public void setIntegrityCore(Integer integrityCore) {
        this.integrityCore = integrityCore;
    }
}
