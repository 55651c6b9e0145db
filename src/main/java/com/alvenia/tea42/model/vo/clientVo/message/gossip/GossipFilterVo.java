/*
 * Attaches new-answer and answered-by-me flags to a ShortUserInfo, all in public fields.
 */
package com.alvenia.tea42.model.vo.clientVo.message.gossip;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

public class GossipFilterVo {

    public ShortUserInfo shortUserInfo;

    //是否有新回答
    public boolean hasNewAnswer;

    //是否由我回复
    public boolean answeredByMe;
}
