/*
 * Mutable name and number pair filled through setters; both fields stay null until they are set.
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 通讯录联系人（姓名、号码）
 */
public class ContactsInfo {

    private String name;

    private String msisdn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
