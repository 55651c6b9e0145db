/*
 * Serializable phone-book entry that carries a selection flag, so a list keeps its checked state
 * when it is serialized.
 */
package com.alvenia.tea42.model.clientVo;

import java.io.Serializable;

/**
 * 通讯录联系人
 */
public class Contact implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String number;

    /**
     * check is the only mutable field; setCheck changes it, while name and number stay as
     * constructed.
     */
    private boolean check;

    public Contact(String name, String number, boolean check) {
        this.name = name;
        this.number = number;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
