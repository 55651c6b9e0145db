/*
 * Declares an empty class with no fields or behavior.
 */
package com.alvenia.tea42.model.vo.clientVo.ta.single;

public class SingleInfoImpressionVo4Ta {

}
