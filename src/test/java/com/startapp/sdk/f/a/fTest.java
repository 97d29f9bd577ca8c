/*
 * Robolectric tests that feed key/value maps to the static f.a factory and check which object
 * comes back and how its a methods respond. The map helper turns alternating arguments into those
 * maps. One test covers type 1 and type 2 inputs, plus inputs that fall back to a plain e. The
 * other covers type 3: it passes a context and a collecting callback, sends a matching broadcast
 * and then makes the one-argument a call.
 */
package com.startapp.sdk.f.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;

import com.startapp.sdk.adsbase.c_2;
import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class fTest {

	/**
	 * Pairs argument i with argument i+1, so map("type", 1, "params", 6) gives {type=1, params=6};
	 * an odd count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps
	 * its last value.
	 */
	private static Map<Object, Object> map(Object... keysAndValues) {
		Map<Object, Object> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}

	@Test
	public void buildsTheConditionThatItsObjectNames() {
		e mask = f.a(map("type", 1, "params", 6));
		assertTrue(mask instanceof a);
		assertTrue(mask.a(new c_2(2)));
		assertFalse(mask.a(new c_2(3)));

		// Of "error", "unknown" and 5, only ERROR ends up in field a, so unknown names and
		// non-string entries are dropped without rejecting the whole list.
		e categories = f.a(map("type", 2, "params", Arrays.asList("error", "unknown", 5)));
		assertEquals(Collections.singletonList(InfoEventCategory.ERROR), ((c) categories).a);
		assertTrue(categories.a(new com.startapp.sdk.adsbase.infoevents.e(InfoEventCategory.ERROR)));
		assertFalse(categories.a(new com.startapp.sdk.adsbase.infoevents.e(InfoEventCategory.GENERAL)));

		// Objects that name no usable condition give the default one, which matches nothing.
		assertEquals(e.class, f.a(map("type", 2, "params", Collections.singletonList("unknown"))).getClass());
		// A string where a list or number is expected, a type 3 extras map with no action, and a
		// bare string instead of a map each come back as plain e.
		assertEquals(e.class, f.a(map("type", 1, "params", "6")).getClass());
		assertEquals(e.class, f.a(map("type", 3, "params", map("extras", map()))).getClass());
		assertEquals(e.class, f.a("type 1").getClass());
	}

	@Test
	public void broadcastTriggerReportsTheIntentsOfItsAction() throws Exception {
		// Extras values are turned into strings and the entry under the non-string key 2 is left
		// out, which leaves c as {count="1"}.
		b trigger = (b) f.a(map("type", 3, "params", map("action", "test.ACTION", "extras", map("count", 1, 2, "x"))));
		assertEquals("test.ACTION", trigger.a);
		assertEquals(Collections.singletonMap("count", "1"), trigger.c);

		List<Object> fired = new ArrayList<>();
		Context context = RuntimeEnvironment.getApplication();
		trigger.a(context, fired::add);
		context.sendBroadcast(new Intent("test.ACTION"));
		// Broadcast delivery is queued on the main looper, so it must be idled before counting;
		// the callback receives a Pair whose first element is the trigger itself.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, fired.size());
		assertSame(trigger, ((Pair<?, ?>) fired.get(0)).first);

		// After the one-argument a(context) call, field b must read null.
		trigger.a(context);
		assertNull(trigger.b);
	}
}
