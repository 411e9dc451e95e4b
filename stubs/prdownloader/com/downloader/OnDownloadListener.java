// Stand-in for PRDownloader (not served by any registry here): the download's outcome.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
