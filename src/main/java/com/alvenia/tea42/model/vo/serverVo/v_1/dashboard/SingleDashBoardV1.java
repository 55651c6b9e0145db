/*
 * Adds nothing to SingleDashBoard except its own serialVersionUID.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1.dashboard;

import com.alvenia.tea42.model.vo.serverVo.dashboard.SingleDashBoard;

import java.io.Serializable;

public class SingleDashBoardV1 extends SingleDashBoard implements Serializable {
	private static final long serialVersionUID = 1733644380625368210L;

}
