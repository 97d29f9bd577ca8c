package com.startapp.sdk.f.a;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.List;

import android.support.annotation.NonNull;

/**
 * A types category condition:
 * Matches only if the object is a
 * {@link com.startapp.sdk.adsbase.infoevents.e} object whose
 * category is in the given list.
 */
public final class c extends e {
	@NonNull
	public final List<InfoEventCategory> a;

	public c(@NonNull List<InfoEventCategory> categories) {
		this.a = categories;
	}

	@Override
	public final boolean a(@NonNull Object eventObject) {
		if (eventObject instanceof com.startapp.sdk.adsbase.infoevents.e) {
			// An empty list never matches, and f only builds this condition with at least one
			// category.
			return a.contains(((com.startapp.sdk.adsbase.infoevents.e) eventObject).g());
		}

		return false;
	}
}
