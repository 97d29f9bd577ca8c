// Stand-in for Fetch2's DownloadBlock (part of the download engine in unnamed.FetchClient): the engine downloads each
// file in one sequential block and reports no blocks.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
