// Stand-in for Fetch2's Func: a callback of the download engine (unnamed.FetchClient), called on the main thread.
package com.tonyodev.fetch2core;

public interface Func<T> {
    void call(T value);
}
