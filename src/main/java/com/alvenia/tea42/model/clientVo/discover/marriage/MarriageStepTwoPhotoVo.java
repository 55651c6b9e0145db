/*
 * Snapshot of the four photo slots of a MarriageStepTwoVo, taken by the constructor. Only
 * references are copied, so the ImageVo objects stay shared with the source. Reassigning a field
 * on the source later does not change this snapshot.
 */
package com.alvenia.tea42.model.clientVo.discover.marriage;

import com.alvenia.domain.vo.serverVo.ImageVo;

import java.io.Serializable;

public class MarriageStepTwoPhotoVo implements Serializable {
    public String file_1;
    public String file_2;
    public String file_3;
    public String file_4;

    public ImageVo imageVo_1;
    public ImageVo imageVo_2;
    public ImageVo imageVo_3;
    public ImageVo imageVo_4;

    public MarriageStepTwoPhotoVo(MarriageStepTwoVo marriageStepTwoVo) {
        imageVo_1 = marriageStepTwoVo.imageVo_1;
        imageVo_2 = marriageStepTwoVo.imageVo_2;
        imageVo_3 = marriageStepTwoVo.imageVo_3;
        imageVo_4 = marriageStepTwoVo.imageVo_4;

        file_1 = marriageStepTwoVo.file_1;
        file_2 = marriageStepTwoVo.file_2;
        file_3 = marriageStepTwoVo.file_3;
        file_4 = marriageStepTwoVo.file_4;
    }
}
