/*
 * Static factories that turn setting changes and queries into BaseRequest objects, one endpoint
 * each. Writes send their values as named fields and give Void.class as the result class. The two
 * reads send no fields and parse into LinkedList, with an element class name.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.PersonalOption;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.NewUserTeachVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;

import java.util.LinkedList;
import java.util.List;

public class SettingAPI {
	public static BaseRequest setPushSetting(List<PersonalOption> personalOptionList){
		RequestItemAppender requestItemAppender = new RequestItemAppender();
		// A null list throws NullPointerException here. An empty list yields a request with no
		// fields. For two options the fields are personalOptionList[0].key,
		// personalOptionList[0].value, personalOptionList[1].key and personalOptionList[1].value.
		for(int i=0;i<personalOptionList.size();i++){
			PersonalOption perOp=personalOptionList.get(i);
			requestItemAppender.append("personalOptionList["+i+"].key",RequestParamsHelper.getStringBody(perOp.key));
			requestItemAppender.append("personalOptionList["+i+"].value",RequestParamsHelper.getStringBody(perOp.value));
		}
		return new BaseRequest("/v1_6/pushSetting/set.uu", requestItemAppender, Void.class);
	}
	
	
	
	public static BaseRequest setRecommendFlag(boolean commendFlag){
		RequestItemAppender requestItemAppender = new RequestItemAppender();
		requestItemAppender.append("commendFlag", RequestParamsHelper.getStringBody(commendFlag));
		return new BaseRequest("/v1_11/setCommendFlag.uu", requestItemAppender, Void.class);
	}
	
	
	public static BaseRequest setChatGossipCondition(int score){
		RequestItemAppender requestItemAppender = new RequestItemAppender();
		// The score is sent unchecked, so any int, including negatives, reaches the server as is.
		requestItemAppender.append("score", RequestParamsHelper.getStringBody(score));
		return new BaseRequest("/SetMyChatRequest.uu", requestItemAppender, Void.class);
	}
	
	/**
	 * 获取个人设置
	 */
	public static BaseRequest listPersonalSetting(){
		// Uses the constructor without an appender, so the request goes out with an empty body.
		return new BaseRequest("/v1_22/setting/list.uu", PersonalOption.class.getName(),LinkedList.class);
	}
	
	public static BaseRequest getNewUserTeachList(){
		return new BaseRequest("/v2_1/GetNewUserTeachList.uu", NewUserTeachVo.class.getName(),LinkedList.class);
	}
}
