package com.alvenia.tea42.model.vo.clientVo;

/**
 * Model data for list item divider
 */
public class ListDividerVo {
    /**
     * All content is empty
     */
}
