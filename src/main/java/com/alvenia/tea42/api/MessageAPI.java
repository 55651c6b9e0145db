/*
 * Builds request descriptors for the message centre, in the same pattern as the other API classes.
 * Arguments become named string parts in a RequestItemAppender, and the BaseRequest carries the
 * path and the response type. Listing calls use the element class name with LinkedList.class; the
 * others use a single class.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v1_10.MsgVo;
import com.alvenia.domain.vo.serverVo.v_1_20.CommentVsPraiseVo;
import com.alvenia.domain.vo.serverVo.v_1_6.NotifyInfoVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;

import java.util.LinkedList;

public class MessageAPI {

    /**
     * 消息分类的频道入口
     */
    public static BaseRequest getMsgMain() {
        // Takes no parameters, so no appender is built; the reply is a list of MsgVo.
        return new BaseRequest("/v1_20/MsgMain.uu", MsgVo.class.getName(), LinkedList.class);
    }

    /**
     * 按类型查询消息列表
     *
     * @param tid 消息类型
     */
    public static BaseRequest getMsgListByType(int tid) {
        RequestItemAppender item = new RequestItemAppender();
        item.append("tid", RequestParamsHelper.getStringBody(tid));
        return new BaseRequest("/v1_10/msg/list.uu", item, NotifyInfoVo.class.getName(), LinkedList.class);
    }


    /**
     * 隐藏 留言板
     *
     * @param gossipId 需要隐藏的 gossipId
     */
    public static BaseRequest hiddenGossip(long gossipId) {
        RequestItemAppender item = new RequestItemAppender();
        item.append("gossipId", RequestParamsHelper.getStringBody(gossipId));
        return new BaseRequest("/v1_13/HiddenGossip.uu", item, Void.class);
    }

    /** 查询融合了 评论和赞的 消息 */
    public static BaseRequest getMsgCommentPraise(int currentPageNO, long defaultDisplayNO) {
        RequestItemAppender item = new RequestItemAppender();
        item.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));
        // defaultDisplayNO is a long here while currentPageNO is an int; getStringBody turns both
        // into text.
        item.append("defaultDisplayNO", RequestParamsHelper.getStringBody(defaultDisplayNO));
        return new BaseRequest("/v_1_20/display/CVSPHD.uu", item, CommentVsPraiseVo.class);
    }

}
