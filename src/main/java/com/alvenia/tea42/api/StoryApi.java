/*
 * Builds BaseRequest objects for user stories and topics. They list a user's stories, publish a
 * story with optional pictures and topic, fetch hot and new topics, and search topics. Optional
 * inputs are left out of the request when they are empty or hold their sentinel value. List
 * replies pair LinkedList with an element class name, and single replies use a plain result class.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v_1_19.EventLogUserStory;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.RewardResultVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVO;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVOInfo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.ArrayList;
import java.util.LinkedList;

public class StoryApi {
	/**
	 * 展示用户的故事
	 */
	public static BaseRequest listStory(long userID, long maxTime, int pageSize) {
		RequestItemAppender requestItemAppender = new RequestItemAppender();
		requestItemAppender.append("userID", RequestParamsHelper.getStringBody(userID));// 用户ID
		requestItemAppender.append("maxTime", RequestParamsHelper.getStringBody(maxTime));// 时间
		requestItemAppender.append("pageSize", RequestParamsHelper.getStringBody(pageSize));// 每次显示数量
		return new BaseRequest("/displayUsersStory.uu", requestItemAppender, EventLogUserStory.class.getName(), LinkedList.class);
	}
	
	/**
	 * 发布故事
	 * @param storyPicList 故事图片,可以为空
	 * @param storyText 故事文本
     * @param storyType 故事类型
     * @param topicId 话题的ID,为-1时不带话题
     * @param topicNew 新话题的话题内容,为null时不带
	 */
	public static BaseRequest releaseStory(ArrayList<String> storyPicList,String storyText,int storyType,long topicId,String topicNew) {
		RequestItemAppender requestItemAppender = new RequestItemAppender();
		// Pictures go as file parts rather than string fields, and an empty or null list adds no
		// picture fields. For two paths the fields are storyPicList[0] and storyPicList[1], in
		// list order.
		if(!EmptyUtil.isEmpty(storyPicList)){//图片
			for(int i=0;i<storyPicList.size();i++){
				requestItemAppender.append("storyPicList["+i+"]", RequestParamsHelper.getFileBody(storyPicList.get(i)));
			}
		}
		// storyText and storyType are always sent, even when storyText is null, unlike topicId and
		// topicNew below.
		requestItemAppender.append("storyText", RequestParamsHelper.getStringBody(storyText));
		requestItemAppender.append("storyType", RequestParamsHelper.getStringBody(storyType));
		// -1 is the sentinel for "no topic", so no topicId field is sent at all. Any other value,
		// including 0, is sent.
		if(topicId!=-1){
			requestItemAppender.append("topicId", RequestParamsHelper.getStringBody(topicId));
		}
		// topicNew is tested for null only, so an empty string is still sent as a new topic.
		if(topicNew!=null){
			requestItemAppender.append("topicNew", RequestParamsHelper.getStringBody(topicNew));
		}
		

		return new BaseRequest("/v2_2/releaseStory.uu", requestItemAppender, RewardResultVo.class);
	}
	
	
	public static BaseRequest listHotAndNewTopic(){
		// No fields are sent, and the reply maps to a single TopicVOInfo, not to a list.
		return new BaseRequest("/v2_2/HotAndNewTopicList.uu", TopicVOInfo.class);
	}
	
	public static BaseRequest searchTopic(String content){
		 RequestItemAppender requestItemAppender = new RequestItemAppender();
		 requestItemAppender.append("content", RequestParamsHelper.getStringBody(content));
		 // The search text goes in the "content" field, and the result is a LinkedList with
		 // TopicVO as its element type name.
		 return new BaseRequest("/ListHotTopic/v2_2/list.uu", requestItemAppender, TopicVO.class.getName(),LinkedList.class);
	}
	
}
