/*
 * Sets two answers to one question side by side: an aid and option value suffixed _me, and a
 * matching pair suffixed _ta. They share one qid, topic and group name, so this mirrors
 * SysPointOfViewDetail with the answer pair doubled. Some fields are declared after the accessors,
 * which Java allows without changing how the accessors behave.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;

public class SysPointOfViewCompareVo implements Serializable {

    private long aid_me;
    private String aOptionValue_me;

    private long aid_ta;

    public long getAid_me() {
        return aid_me;
    }

    public void setAid_me(long aid_me) {
        this.aid_me = aid_me;
    }

    /**
     * Renaming these to getAOptionValue_me style would change the property name that JavaBeans
     * introspection derives. Keep the current form unless every reader of the property is updated
     * too.
     */
    public String getaOptionValue_me() {
        return aOptionValue_me;
    }

    public void setaOptionValue_me(String aOptionValue_me) {
        this.aOptionValue_me = aOptionValue_me;
    }

    public long getAid_ta() {
        return aid_ta;
    }

    public void setAid_ta(long aid_ta) {
        this.aid_ta = aid_ta;
    }

    public String getaOptionValue_ta() {
        return aOptionValue_ta;
    }

    public void setaOptionValue_ta(String aOptionValue_ta) {
        this.aOptionValue_ta = aOptionValue_ta;
    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public String getqTopic() {
        return qTopic;
    }

    public void setqTopic(String qTopic) {
        this.qTopic = qTopic;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The _ta fields and the question fields are declared here, after the accessors that use them.
     */
    private String aOptionValue_ta;
    private long qid;
    private String qTopic;
    private String groupName;
}
