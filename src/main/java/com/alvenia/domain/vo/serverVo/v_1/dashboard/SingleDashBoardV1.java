/*
 * Adds no fields or methods to the single dashboard; it only fixes its own serialVersionUID.
 */
package com.alvenia.domain.vo.serverVo.v_1.dashboard;

import com.alvenia.domain.vo.serverVo.dashboard.SingleDashBoard;

import java.io.Serializable;

public class SingleDashBoardV1 extends SingleDashBoard implements Serializable{

	private static final long serialVersionUID = 1733644380625368210L;

}
