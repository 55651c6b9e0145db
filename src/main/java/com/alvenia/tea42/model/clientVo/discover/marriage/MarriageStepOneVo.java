/*
 * Serializable pairing of a type code, online or contacts, with an untyped payload object, both
 * set by the constructor.
 */
package com.alvenia.tea42.model.clientVo.discover.marriage;

import java.io.Serializable;

public class MarriageStepOneVo implements Serializable {

    public static final int TYPE_ONLINE = 1;
    public static final int TYPE_CONTACTS = 2;

    public int type;
    public Object obj;

    public MarriageStepOneVo(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
