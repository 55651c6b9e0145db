/*
 * Holds three lists of impressions, one per element type: ImpressionWeiXinVo, ImpressionRichVo and
 * SmmImpressionVo. The fields have no access modifier, so classes in the same package can reach
 * them directly without the accessors.
 */
package com.alvenia.domain.vo.serverVo.v_1_20;

import com.alvenia.domain.vo.serverVo.v_1_6.ImpressionRichVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;

import java.util.ArrayList;
import java.util.List;

public class ImpressionVoV1_20 {

    List<ImpressionWeiXinVo> impressionWeiXinVoList;
    List<ImpressionRichVo> impressionRichVoList;
    /**
     * Only this list starts as an empty ArrayList, so its getter returns an empty list rather than
     * null until a setter replaces it. The other two lists stay null until set.
     */
    List<SmmImpressionVo> smmImpressionVoList = new ArrayList<SmmImpressionVo>();

    public List<ImpressionWeiXinVo> getImpressionWeiXinVoList() {
        return impressionWeiXinVoList;
    }

    public void setImpressionWeiXinVoList(List<ImpressionWeiXinVo> impressionWeiXinVoList) {
        this.impressionWeiXinVoList = impressionWeiXinVoList;
    }

    public List<ImpressionRichVo> getImpressionRichVoList() {
        return impressionRichVoList;
    }

    public void setImpressionRichVoList(List<ImpressionRichVo> impressionRichVoList) {
        this.impressionRichVoList = impressionRichVoList;
    }

    public List<SmmImpressionVo> getSmmImpressionVoList() {
        return smmImpressionVoList;
    }

    public void setSmmImpressionVoList(List<SmmImpressionVo> smmImpressionVoList) {
        this.smmImpressionVoList = smmImpressionVoList;
    }
}
