package com.easemob.exceptions;

/**
 * Stands in for the checked exception of the Easemob IM SDK (a missing attribute, no logged-in user).
 */
public class EaseMobException extends Exception {
	public EaseMobException(String message) {
		super(message);
	}
}
