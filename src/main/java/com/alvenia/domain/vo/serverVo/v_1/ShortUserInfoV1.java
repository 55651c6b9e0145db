/*
 * Declares nothing but its serialVersionUID, so it has no fields of its own.
 */
package com.alvenia.domain.vo.serverVo.v_1;

import java.io.Serializable;

/**
 * 用户简要信息
 */
public class ShortUserInfoV1 implements Serializable {

    private static final long serialVersionUID = 1L;
}
