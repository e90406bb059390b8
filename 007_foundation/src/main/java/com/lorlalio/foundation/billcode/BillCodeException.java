/*
 * Checked exception that carries a message for bill-code failures.
 */
package com.lorlalio.foundation.billcode;

public class BillCodeException extends Exception {
	private static final long serialVersionUID = -5547392402193225970L;

	public BillCodeException(String message) {
		super(message);
	}
}
