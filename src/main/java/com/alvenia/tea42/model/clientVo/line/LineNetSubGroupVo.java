/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.alvenia.tea42.model.clientVo.line;

public class LineNetSubGroupVo {
}
