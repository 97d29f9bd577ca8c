/*
 * Single-method callback that hands a log text to the implementer.
 */
package com.talleza.utilities.interfaces;

public interface OnGetLogcatListener {
    void OnGetLogcat(String log);
}
