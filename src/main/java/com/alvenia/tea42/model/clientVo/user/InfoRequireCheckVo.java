/*
 * Pairs a requirement type with whether it is met, plus a content text and a priority that the
 * two-argument constructor derives from the type.
 */
package com.alvenia.tea42.model.clientVo.user;

public class InfoRequireCheckVo {
    public static final int AVATAR = 1;

    public static final int CREDIT_100 = 2;

    public static final int SHOW_MY_SELF_BASE = 3;

    public int type;

    public boolean match;

    public String content;

    public int priority;

    public InfoRequireCheckVo(int type, boolean match){
        this.type = type;
        this.match = match;
        // init fills content and priority by type: AVATAR gives priority 1, CREDIT_100 gives 2,
        // and any other code, SHOW_MY_SELF_BASE included, falls to the default with priority 0.
        init();
    }

    public InfoRequireCheckVo(int type, boolean match, String content){
        this.type = type;
        this.match = match;
        this.content = content;
        // Caller-supplied content bypasses init, so priority is 0 whatever the type.
        this.priority = 0;
    }

    private void init(){
        switch(type){
            case AVATAR:
                content = "头像通过审核";
                priority = 1;
                break;

            case CREDIT_100:
                content = "诚信值达到100以上";
                priority = 2;
                break;

            default:
                content = "个人信息完善度";
                priority = 0;
                break;
        }

    }
}
