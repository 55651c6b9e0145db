/*
 * Generic event callback carrying an untyped data object and the int position it came from.
 */
package com.alvenia.tea42.interfaces;

public interface UIEventInterface {
	void event(Object data, int position);
}
