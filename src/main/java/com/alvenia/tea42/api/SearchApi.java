/*
 * Builds the request for looking up users by one search string: the string is sent as the
 * "searchContent" field, and the reply is read with LinkedList as the result class and
 * SimpleUserInfo's class name as the type name.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;

import java.util.LinkedList;

public class SearchApi {
	/**
	 * 根据ID或者昵称 查询用户
	 * @param searchContent 内容
	 */
	public static BaseRequest searchSingleByIdOrName(String searchContent){
		RequestItemAppender requestItemAppender = new RequestItemAppender();
		requestItemAppender.append("searchContent", RequestParamsHelper.getStringBody(searchContent));
		return new BaseRequest("/v2_2/SearchByIdOrName.uu", requestItemAppender, SimpleUserInfo.class.getName(), LinkedList.class);
	}
}
