/*
 * Bundles a list of ThirdPartyParam entries with a phone value and a login type string for a
 * third-party register or login request. Each value is stored and returned exactly as given.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;

import java.util.List;

/**
 * Description: 第三方账号vo
 */ 
public class ThirdPartyAccountVo {
    /*第三方账号参数*/
    private List<ThirdPartyParam> thirdPartyParamList;
    /*注册/登陆 加密的手机号码*/
    private String phoneSecret;
    /*0 注册  1 登陆 */
    private String loginType;

    /**
     * loginType is a String, so the values 0 and 1 from the field comment must be compared as
     * text; an int comparison will not compile against it.
     */
    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getPhoneSecret() {
        return phoneSecret;
    }

    public void setPhoneSecret(String phoneSecret) {
        this.phoneSecret = phoneSecret;
    }

    /**
     * Returns the stored list reference, which is null until set.
     */
    public List<ThirdPartyParam> getThirdPartyParamList() {
        return thirdPartyParamList;
    }

    public void setThirdPartyParamList(List<ThirdPartyParam> thirdPartyParamList) {
        this.thirdPartyParamList = thirdPartyParamList;
    }
}
