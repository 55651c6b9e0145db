/*
 * Bundles two impression lists, rich entries and WeiXin entries, into one serializable value; it
 * only stores and returns them, with no checks, defaults or copying.
 */
package com.alvenia.domain.vo.serverVo.v1_10;

import com.alvenia.domain.vo.serverVo.v_1_6.ImpressionRichVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;

import java.io.Serializable;
import java.util.List;

public class ImpressionVo implements Serializable {
    /**
     * Both lists stay null until set, and the getters hand back the very list stored, so a
     * caller's edits show up here.
     */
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
