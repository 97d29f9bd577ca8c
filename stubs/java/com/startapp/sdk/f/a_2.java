/*
 * Stand-in for an internal listener of the StartApp SDK (not served): told when a condition or
 * trigger of com.startapp.sdk.f.a fires. Named a_2 because a class "a" here would clash with the
 * package com.startapp.sdk.f.a.
 */
package com.startapp.sdk.f;

public interface a_2 {
	void a(Object object);
}
