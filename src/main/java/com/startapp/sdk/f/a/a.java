package com.startapp.sdk.f.a;

import com.startapp.sdk.adsbase.c_2;

import android.support.annotation.NonNull;

/**
 * A static event mask type:
 * Matches only if the object is a {@link c_2} object
 * and all bits of its event type code are set in the mask.
 */
public final class a extends e {
	public final int a;

	public a(int mask) {
		this.a = mask;
	}

	@Override
	public final boolean a(@NonNull Object eventObject) {
		if (eventObject instanceof c_2) {
			int category = ((c_2) eventObject).b();
			// Every bit of the event's code must also be set in the mask, so a code of 0 always
			// matches. For example, mask 0b0110 matches code 0b0100 but not code 0b0101.
			return ((a & category) == category);
		}

		return false;
	}
}
