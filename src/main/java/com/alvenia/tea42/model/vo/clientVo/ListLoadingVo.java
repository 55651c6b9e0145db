package com.alvenia.tea42.model.vo.clientVo;

/**
 * Model data for list loading item
 * before the data is loaded
 */
public class ListLoadingVo {
    /**
     * All content is empty
     */
}
