/*
 * Stand-in for the AppBrain SDK's server error: the request did not reach the server or was refused.
 */
package com.appbrain.f;

public class a extends Exception {
    public a(String message) {
        super(message);
    }
}
