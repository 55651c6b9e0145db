/*
 * Builds one editable text section of the second step from a MarriageStepTwoVo, taking the stored
 * text and a fixed prompt for the chosen section.
 */
package com.alvenia.tea42.model.clientVo.discover.marriage;

public class MarriageStepTwoEditVo {
    public static final int TYPE_SELF_INTRODUCE = 1;
    public static final int TYPE_IDEAL_MATE = 2;

    public int type;
    public String tip;
    public String content;

    public MarriageStepTwoEditVo(int type, MarriageStepTwoVo marriageStepTwoVo) {
        this.type = type;

        // Any type other than the two constants leaves content and tip null. Both cases read
        // through virtualUserReq, so it must already be set on the passed MarriageStepTwoVo, or a
        // NullPointerException is thrown.
        switch (type) {
            case TYPE_SELF_INTRODUCE:
                content = marriageStepTwoVo.virtualUserReq.getSelfIntroduce();
                tip = "请写下ta的情况";
                break;
            case TYPE_IDEAL_MATE:
                content = marriageStepTwoVo.virtualUserReq.getIdealPartner();
                tip = "请写下ta的要求";
                break;
        }
    }
}
