/*
 * Stand-in for an info event of the StartApp SDK (not served): an event of one category.
 */
package com.startapp.sdk.adsbase.infoevents;

public class e {
	private final InfoEventCategory category;

	public e(InfoEventCategory category) {
		this.category = category;
	}

	public InfoEventCategory g() {
		return category;
	}
}
