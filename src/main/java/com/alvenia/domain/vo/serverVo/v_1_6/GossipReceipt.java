/*
 * Serializable type with no fields other than its serialization version constant, so instances
 * carry no data.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;

/**
 * 八卦回答
 */
public class GossipReceipt implements Serializable {

    private static final long serialVersionUID = 1L;
}
