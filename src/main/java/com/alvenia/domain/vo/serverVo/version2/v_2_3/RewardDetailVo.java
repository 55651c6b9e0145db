/*
 * Serializable holder that pairs one VirtualUserVo with a list of VirtualUserVo entries; the
 * getters and setters store and return the given references without copying or checking them.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_3;

import java.io.Serializable;
import java.util.List;

public class RewardDetailVo implements Serializable {
    private VirtualUserVo virtualUserVo; //悬赏人信息
    private List<VirtualUserVo> virtualUserVoList; //被悬赏人和相应悬赏价格列表

    public List<VirtualUserVo> getVirtualUserVoList() {
        return virtualUserVoList;
    }

    public void setVirtualUserVoList(List<VirtualUserVo> virtualUserVoList) {
        this.virtualUserVoList = virtualUserVoList;
    }

    public VirtualUserVo getVirtualUserVo() {
        return virtualUserVo;
    }

    public void setVirtualUserVo(VirtualUserVo virtualUserVo) {
        this.virtualUserVo = virtualUserVo;
    }
}
