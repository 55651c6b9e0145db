/*
 * An empty class body with no fields, constructors or methods.
 */
package com.alvenia.tea42.util;

public class LoadBlurUtil {

}
