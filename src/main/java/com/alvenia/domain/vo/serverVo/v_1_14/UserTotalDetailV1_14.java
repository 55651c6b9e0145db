/*
 * Extends UserTotalDetail with one hasLastHeadPic flag, which reads false until set; every other
 * field comes from the parent class.
 */
package com.alvenia.domain.vo.serverVo.v_1_14;

import com.alvenia.domain.vo.serverVo.v1_10.UserTotalDetail;

import java.io.Serializable;

public class UserTotalDetailV1_14 extends UserTotalDetail implements Serializable {
    private boolean hasLastHeadPic;

    public boolean getHasLastHeadPic() {
        return hasLastHeadPic;
    }

    public void setHasLastHeadPic(boolean hasLastHeadPic) {
        this.hasLastHeadPic = hasLastHeadPic;
    }
}
