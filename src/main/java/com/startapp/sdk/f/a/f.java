package com.startapp.sdk.f.a;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class f {
	public int a;
	public String b;

	/**
	 * Creates a new condition instance.
	 *
	 * @param object condition object
	 * @return a condition instance or a default one that matches nothing.
	 */
	@Keep
	@NonNull
	public static e a(@Nullable Object object) {
		// Null, non-map input, a non-numeric "type", an unknown type or unsuitable "params" all
		// end in a plain e that matches nothing.
		if (object instanceof Map) {
			//noinspection unchecked
			Map<Object, Object> map = (Map<Object, Object>) object;
			Object type = map.get("type");
			Object params = map.get("params");
			if (type instanceof Number) {
				// intValue truncates, so a type of 1.9 counts as 1.
				switch (((Number) type).intValue()) {
					case 1:
						// params type is expected to be a Static event mask.
						if (params instanceof Number) {
							return new a(((Number) params).intValue());
						}
						break;
					case 2:
						// params type is expected to be a list of the desired event categories.
						if (params instanceof List) {
							List<InfoEventCategory> categories
									= new LinkedList<InfoEventCategory>();
							// Non-string entries and names InfoEventCategory.a does not resolve
							// are skipped. If none remain, the result is a plain e, not an empty
							// c.
							for (Object categoryObject : (List<?>) params) {
								if (categoryObject instanceof String) {
									InfoEventCategory category
											= InfoEventCategory.a((String) categoryObject);
									if (category != null) {
										categories.add(category);
									}
								}
							}
							if (categories.size() > 0) {
								return new c(categories);
							}
						}
						break;
					case 3:
						// params type is expected to be a broadcast trigger.
						if (params instanceof Map) {
							//noinspection unchecked
							Map<Object, Object> paramMap = (Map<Object, Object>) params;
							Object action = paramMap.get("action");
							if (action instanceof String) {
								Object extrasObject = paramMap.get("extras");
								Map<String, String> extras = new HashMap<String, String>();
								// A missing or non-map "extras" gives an empty map, not a failure.
								if (extrasObject instanceof Map) {
									//noinspection unchecked
									Map<Object, Object> extrasMap = (Map<Object, Object>) extrasObject;
									for (Map.Entry<Object, Object> entry : extrasMap.entrySet()) {
										Object key = entry.getKey();
										if (key instanceof String) {
											// Entries with non-string keys are dropped, and values
											// are turned into strings, so a null value becomes
											// "null".
											extras.put((String) key, String.valueOf(entry.getValue()));
										}
									}
								}
								return new b((String) action, extras);
							}
						}
						break;
				}
			}
		}
		return new e();
	}
}
