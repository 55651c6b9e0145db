/*
 * Callback pair with one method for the cancel outcome and one for the confirm outcome.
 */
package com.alvenia.tea42.interfaces;

public interface IDialogInterface {

	public void cancel();

	public void confirm();
}
