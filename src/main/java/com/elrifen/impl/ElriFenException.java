/*
 * Checked exception carrying no extra state; its constructors optionally pass a message to
 * Exception.
 */
package com.elrifen.impl;

/**
 * 	Custom ElriFen exception wrapper.
 *
 */
public class ElriFenException extends Exception {
	
	private static final long serialVersionUID = -134345467895656432L;
	
	public ElriFenException() {
		super();
	}
	public ElriFenException(String message) {
		super(message);
	}
}
