/*
 * Serializable state of the second step. It holds the virtual user request plus four photo slots,
 * each a file string and an ImageVo. MarriageStepTwoEditVo and MarriageStepTwoPhotoVo read from
 * it.
 */
package com.alvenia.tea42.model.clientVo.discover.marriage;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserReq;

import java.io.Serializable;

public class MarriageStepTwoVo implements Serializable {
    public VirtualUserReq virtualUserReq; //未初始化

    //photo
    public String file_1;
    public String file_2;
    public String file_3;
    public String file_4;
    public ImageVo imageVo_1;
    public ImageVo imageVo_2;
    public ImageVo imageVo_3;
    public ImageVo imageVo_4;
}
