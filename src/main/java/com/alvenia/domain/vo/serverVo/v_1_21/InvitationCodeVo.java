/*
 * An invitation code paired with a token string.
 */
package com.alvenia.domain.vo.serverVo.v_1_21;

import java.io.Serializable;

/**
 * 邀请码
 */
public class InvitationCodeVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String invitationCode;

    /**
     * Both values are stored as given; neither one is checked or formatted in this class.
     */
    private String token;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
