/*
 * Contract for reacting to a click on an item, receiving that item's data as an untyped Object.
 */
package com.alvenia.tea42.interfaces;

public interface IClick {
	void handleItemClick(Object data);
}
