/*
 * Stand-in for an internal event of the StartApp SDK (not served) that carries a type code of
 * bits. Named c_2 because of a name clash in the SDK's minified classes.
 */
package com.startapp.sdk.adsbase;

public class c_2 {
	private final int type;

	public c_2(int type) {
		this.type = type;
	}

	public int b() {
		return type;
	}
}
