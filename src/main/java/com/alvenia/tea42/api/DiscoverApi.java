package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.EventLogV4;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVOInfo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;

public class DiscoverApi {

    /**
     * @deserializeType {@link com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVOInfo}
     */
    public static BaseRequest listHotAndNewTopic() {
        // Takes no parameters. The response type is TopicVOInfo.
        return new BaseRequest("/v2_2/HotAndNewTopicList.uu", TopicVOInfo.class);
    }

    /**
     * @deserializeType {@link com.alvenia.domain.vo.serverVo.version2.v_2_2.EventLogV4}
     */
    public static BaseRequest listStoryByTopicId(long topicId, int currentPageNO, int pageSize) {
        // Pages the stories under one topic. The order of the arguments (topicId, currentPageNO,
        // pageSize) differs from moneyLog, so callers must not swap the two ints.
        RequestItemAppender paramsAppender = new RequestItemAppender();
        paramsAppender.append("topicId", RequestParamsHelper.getStringBody(topicId));
        paramsAppender.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));
        paramsAppender.append("pageSize", RequestParamsHelper.getStringBody(pageSize));

        return new BaseRequest("/v2_2/SearchStoryByTopicId.uu", paramsAppender, EventLogV4.class);
    }
}
