/*
 * Serializable type whose only member is its serialVersionUID.
 */
package com.alvenia.domain.vo.serverVo.v_1_16;

import java.io.Serializable;

/**
 * 约会活动流程
 */
public class DateActivityFlowVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
