/*
 * Builds SuperMMShortInfo summaries from either an item info or a chat user; in both cases the
 * chat id takes the form smm followed by the smmId.
 */
package com.alvenia.tea42.util;

import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMatchMakerItemInfo;

/**
 * SMM-MM相关助手
 */
public class MMPShortInfoHelper {

    /**
     * MM -> SMM
     */
    public static SuperMMShortInfo getSuperMMShortInfo(SuperMatchMakerItemInfo superMatchMakerItemInfo) {
        return new SuperMMShortInfo(Long.valueOf(superMatchMakerItemInfo.getSmmId()), superMatchMakerItemInfo.getName(), superMatchMakerItemInfo.getImageVo(), "smm" + superMatchMakerItemInfo.getSmmId());
    }


    /**
     * MM -> SMM，聊天用户 id 去掉前缀 "smm" 后为 smmId
     */
    public static SuperMMShortInfo getSuperMMShortInfo(ChatUserVo chatUserVo) {
        // substring(3) strips the three-character smm prefix, so smm15 gives 15; a non-numeric
        // remainder makes Long.parseLong throw NumberFormatException.
        return new SuperMMShortInfo(Long.valueOf(Long.parseLong(chatUserVo.getChatUserId().substring(3))), chatUserVo.getName(), chatUserVo.getImageVo(), chatUserVo.getChatUserId());
    }


}
