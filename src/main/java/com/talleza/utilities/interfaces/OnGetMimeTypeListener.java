/*
 * Callback delivering a type string plus a boolean override flag.
 */
package com.talleza.utilities.interfaces;

public interface OnGetMimeTypeListener {
    void OnGetMimeType(String type, boolean override);
}
