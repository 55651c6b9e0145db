package com.alvenia.tea42.model.vo.clientVo.line;

/**
 * Model data for ===(Netgroup sub Item)====
 */
public class LineNetSubGroupVo {
    /**
     * All content is empty
     */
}
