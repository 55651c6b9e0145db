/*
 * Callback pair that a dialog calls with its result object when confirmed or dismissed.
 */
package com.alvenia.tea42.interfaces;

public interface IDialog {
    void commit(Object object);
    void cancel(Object object);
}
