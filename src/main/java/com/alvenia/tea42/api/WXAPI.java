/*
 * Builds the WeChat-related requests: share data, single-person recommendation, impression and
 * authentication requests, and gossip sharing. Most of them parse into WXVo. Two are exceptions:
 * the impression list parses into a LinkedList of ImpressionWeiXinVo, and impression delete gives
 * Void.class. Each one that takes an argument sends it as a single named field.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;

import java.util.LinkedList;

//微信有关
public class WXAPI {
	/**
	 * 输出微信所需要的信息
	 */
	public static BaseRequest share2WX() {
		return new BaseRequest("/v1_5/wx/share.uu", WXVo.class);
	}
	
	/**
	 * 获取单身推荐的相关东西
	 */
	public static BaseRequest recommendSingle2WX(long uid) {
		RequestItemAppender param = new RequestItemAppender();
		// The caller's uid is sent under the field name "singleId", not "uid".
		param.append("singleId", RequestParamsHelper.getStringBody(uid));
		
		return new BaseRequest("/v1_5/wx/nonSingle.uu", param, WXVo.class);
	}
	
	
	/**
	 * 获取印象请求相关
	 */
	public static BaseRequest askImpressionByWX() {
		return new BaseRequest("/v1_8/wx/impression/request.uu", WXVo.class);
	}
	
	
	/**
	 * 获取身份认证请求
	 * @param type 请求类型
	 */
	public static BaseRequest authenticateInfoByWX(int type) {
		RequestItemAppender param = new RequestItemAppender();
		// The type value is passed through unchecked; which values are valid is decided by the
		// server.
		param.append("type", RequestParamsHelper.getStringBody(type));
		
		return new BaseRequest("/v1_8/wx/authenticate/request.uu", param, WXVo.class);
	}
	
	
	/**
	 * 获取请求印象结果相关
	 */
	public static BaseRequest getImpressionByWX() {
		return new BaseRequest("/v1_8/wx/impression/list.uu", ImpressionWeiXinVo.class.getName(), LinkedList.class);
	}
	
	
	/**
	 * 删除印象
	 */
	public static BaseRequest deleteWXImpression(long id) {
		RequestItemAppender param = new RequestItemAppender();
		// The impression to remove is named only by its id, and no reply data is read, as
		// Void.class is the result class.
		param.append("id", RequestParamsHelper.getStringBody(id));
		return new BaseRequest("/v1_8/wx/impression/delete.uu", param, Void.class);
	}
	
	
	/**
	 * gossip分享到微信
	 * @param gid gossip id
	 */
	public static BaseRequest shareGossip2WX(long gid) {
		RequestItemAppender param = new RequestItemAppender();
		param.append("gid", RequestParamsHelper.getStringBody(gid));
		return new BaseRequest("/v1_13/wx/gossip/share.uu", param, WXVo.class);
	}
}
