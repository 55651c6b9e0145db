/*
 * An empty class with no fields or methods.
 */
package com.alvenia.tea42.model.vo.clientVo;

public class PersonalTheme {
}
