/*
 * Serializable type that declares no fields, only its serialVersionUID.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 牵线简要信息
 */
public class MatchMakeSimpleInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
