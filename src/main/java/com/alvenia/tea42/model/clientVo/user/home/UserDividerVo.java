/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.alvenia.tea42.model.clientVo.user.home;

public class UserDividerVo {
}
