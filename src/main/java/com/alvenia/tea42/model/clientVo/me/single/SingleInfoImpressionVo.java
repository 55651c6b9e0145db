/*
 * Empty class with no members; it holds no state.
 */
package com.alvenia.tea42.model.clientVo.me.single;

public class SingleInfoImpressionVo {
}
