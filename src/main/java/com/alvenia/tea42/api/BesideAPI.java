/*
 * Builds the two "beside" requests: a parameterless list read as SingleResourceInfo elements, and
 * a page-numbered list read as one BesidePageVo.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v_1_5.SingleResourceInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.BesidePageVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;

import java.util.LinkedList;

public class BesideAPI {

    public static BaseRequest matchmakerBeside() {
        // The element class name is passed with LinkedList.class instead of a single class, the
        // list-result form used across these APIs.
        return new BaseRequest("/singleResource/levelTwo.uu",
                SingleResourceInfo.class.getName(),
                LinkedList.class);
    }

    public static BaseRequest singleBeside(int pageNo, int pageSize) {
        RequestItemAppender paramAppender = new RequestItemAppender();
        paramAppender.append("pageNo", RequestParamsHelper.getStringBody(pageNo));
        paramAppender.append("pageSize", RequestParamsHelper.getStringBody(pageSize));

        return new BaseRequest("/v1_8/beside/list.uu", paramAppender, BesidePageVo.class);
    }
}
