/*
 * A holder with no logic: both booleans start false and shortUserInfo starts null until assigned.
 */
package com.alvenia.tea42.model.clientVo.message.gossip;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

// 用于消息八卦筛选
public class GossipFilterVo {
    public boolean hasNewAnswer;
    public ShortUserInfo shortUserInfo;
    public boolean answeredByMe;
}
