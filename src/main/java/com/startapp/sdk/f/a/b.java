/*
 * Turns a broadcast action into a start/stop trigger. Starting registers one receiver for the
 * inherited action string `a`. The receiver forwards each received intent to the listener, paired
 * with this trigger. Stopping unregisters that receiver. The receiver field is the only state this
 * class adds, so start and stop must alternate.
 */
package com.startapp.sdk.f.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import com.startapp.sdk.f.a_2;

import java.util.Map;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A trigger that fires upon receiving a broadcast with a specific action.
 */
public class b extends d {
	static {
		b.class.getSimpleName();
	}

	@Nullable
	public BroadcastReceiver b;

	public b(@NonNull String action, @NonNull Map<String, String> data) {
		super(action, data);
	}

	@Override
	public final void a(@NonNull final Context context, @NonNull final a_2 listener)
			throws Exception {
		super.a(context, listener);
		// A second start without a stop is rejected, so at most one receiver is registered per
		// instance.
		if (b != null) {
			throw new IllegalStateException();
		}
		context.registerReceiver(b = new BroadcastReceiver() {
			@Override
			public final void onReceive(Context context, Intent intent) {
				listener.a(new Pair<d, Intent>(b.this, intent));
			}
		}, new IntentFilter(this.a));
	}

	@Override
	public final void a(@NonNull Context context) throws Exception {
		super.a(context);
		// Stopping before any start, or stopping twice, throws instead of passing null to
		// unregisterReceiver.
		if (b == null) {
			throw new IllegalStateException();
		}
		context.unregisterReceiver(b);
		b = null;
	}
}
