/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.alvenia.tea42.model.clientVo.me.single;

public class SinglePhotoAddVo {
}
