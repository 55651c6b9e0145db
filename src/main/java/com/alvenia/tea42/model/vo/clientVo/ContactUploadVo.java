/*
 * Holds the phoneEncode and phoneSecret strings with plain getters and setters; the empty
 * constructor leaves both null, and the two-argument one sets them together.
 */
package com.alvenia.tea42.model.vo.clientVo;

public class ContactUploadVo {
    private String phoneEncode;
    private String phoneSecret;

    public ContactUploadVo() {
    }

    public ContactUploadVo(String phoneEncode, String phoneSecret) {
        this.phoneEncode = phoneEncode;
        this.phoneSecret = phoneSecret;
    }

    public String getPhoneEncode() {
        return phoneEncode;
    }

    public void setPhoneEncode(String phoneEncode) {
        this.phoneEncode = phoneEncode;
    }

    public String getPhoneSecret() {
        return phoneSecret;
    }

    public void setPhoneSecret(String phoneSecret) {
        this.phoneSecret = phoneSecret;
    }
}
