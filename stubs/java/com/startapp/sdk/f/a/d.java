/*
 * Stand-in for an internal trigger base of the StartApp SDK (not served): a condition that keeps
 * the action it waits for and the data that came with it.
 */
package com.startapp.sdk.f.a;

import java.util.Map;

public class d extends e {
	public final String a;
	public final Map<String, String> c;

	public d(String action, Map<String, String> data) {
		this.a = action;
		this.c = data;
	}
}
