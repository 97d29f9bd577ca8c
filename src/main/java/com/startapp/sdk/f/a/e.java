package com.startapp.sdk.f.a;

import android.content.Context;

import com.startapp.sdk.f.a_2;

import android.support.annotation.NonNull;

/**
 * A default condition, nothing matches.
 */
public class e {
	/**
	 * Base condition: start and stop do nothing and it never matches, so f returns it for any
	 * config it cannot use.
	 */
	public e() {
	}

	/**
	 * Starts the condition.
	 *
	 * @param context  application's context
	 * @param listener notified when the condition has been met
	 */
	public void a(@NonNull Context context, @NonNull a_2 listener)
			throws Exception {
	}

	/**
	 * Stops the condition.
	 *
	 * @param context application's context
	 */
	public void a(@NonNull Context context) throws Exception {
	}

	/**
	 * @param eventObject the object to evaluate
	 * @return <code>true</code> if object matches the condition, <code>false</code> if not
	 */
	public boolean a(@NonNull Object eventObject) {
		return false;
	}
}
