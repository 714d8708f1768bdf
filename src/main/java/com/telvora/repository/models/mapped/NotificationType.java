/*
 * Two notification categories, each holding the lowercase string that getType returns.
 */
package com.telvora.repository.models.mapped;

public enum NotificationType {
	NEW("new"),
	EARLIER("earlier");

	private final String type;

	NotificationType(String type) {
		this.type = type;
	}

	public final String getType() {
		return type;
	}
}
