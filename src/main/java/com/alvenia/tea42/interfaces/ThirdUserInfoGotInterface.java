/*
 * Callback that delivers a ThirdPartyParam and the matching NewAccountVo for the current user
 * together in a single call.
 */
package com.alvenia.tea42.interfaces;

import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;

public interface ThirdUserInfoGotInterface {

	void callback(ThirdPartyParam param, NewAccountVo currentUser);

}
