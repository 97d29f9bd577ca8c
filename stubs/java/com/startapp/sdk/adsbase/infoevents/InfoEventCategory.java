/*
 * Stand-in for the StartApp SDK's (not served) categories of info events.
 */
package com.startapp.sdk.adsbase.infoevents;

public enum InfoEventCategory {
	GENERAL, ERROR, EXCEPTION;

	/**
	 * @return the category of that name, or null when there is none
	 */
	public static InfoEventCategory a(String name) {
		for (InfoEventCategory category : values()) {
			if (category.name().equalsIgnoreCase(name)) {
				return category;
			}
		}
		return null;
	}
}
