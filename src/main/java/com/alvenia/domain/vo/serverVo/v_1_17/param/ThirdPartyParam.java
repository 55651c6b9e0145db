/*
 * Credentials and identity for one third-party account: an id, the openid, access and refresh
 * tokens, the expiry, the account type and the nickname.
 */
package com.alvenia.domain.vo.serverVo.v_1_17.param;

import java.io.Serializable;

/**
 * 第三方账号参数（1微信 2QQ 3微博）
 */
public class ThirdPartyParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private long tpId;

    private String openid;

    /**
     * The snake_case names are field names as they stand; any field-based JSON mapping, such as
     * Gson's default, uses them as keys, so renaming a field changes the wire format.
     */
    private String access_token;

    /**
     * Kept as a String, so a caller must parse it before comparing it with a time.
     */
    private String expires_in;

    private String refresh_token;

    /**
     * A String, not an int, so comparisons against the type numbers must use their text form.
     */
    private String thirdPartyType;

    private String thirdPartyNickName;

    public long getTpId() {
        return tpId;
    }

    public void setTpId(long tpId) {
        this.tpId = tpId;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public String getThirdPartyNickName() {
        return thirdPartyNickName;
    }

    public void setThirdPartyNickName(String thirdPartyNickName) {
        this.thirdPartyNickName = thirdPartyNickName;
    }
}
