/*
 * Serializable type with no fields of its own, only a fixed serialVersionUID.
 */
package com.alvenia.domain.vo.serverVo.v_1;

import java.io.Serializable;

/**
 * 新的好友
 */
public class FriendNewV1 implements Serializable {

    private static final long serialVersionUID = 1L;
}
