/*
 * Serializable holder that carries two separate impression lists side by side, one of
 * ImpressionRichVo and one of ImpressionWeiXinVo. Each getter returns the exact reference its
 * setter stored, with no copy and no empty-list default, so a list never set comes back as null.
 */
package com.alvenia.tea42.model.vo.serverVo.v1_10;

import com.alvenia.tea42.model.vo.serverVo.v_1_6.ImpressionRichVo;
import com.alvenia.tea42.model.vo.serverVo.v_1_8.ImpressionWeiXinVo;

import java.io.Serializable;
import java.util.List;

public class ImpressionVo implements Serializable{
    private List<ImpressionRichVo> impressionRichVoList;
    private List<ImpressionWeiXinVo> impressionWeiXinVoList;

    public List<ImpressionRichVo> getImpressionRichVoList() {
        return impressionRichVoList;
    }

    public void setImpressionRichVoList(List<ImpressionRichVo> impressionRichVoList) {
        this.impressionRichVoList = impressionRichVoList;
    }

    public List<ImpressionWeiXinVo> getImpressionWeiXinVoList() {
        return impressionWeiXinVoList;
    }

    public void setImpressionWeiXinVoList(List<ImpressionWeiXinVo> impressionWeiXinVoList) {
        this.impressionWeiXinVoList = impressionWeiXinVoList;
    }
}
