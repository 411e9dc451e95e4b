// Stand-in for PRDownloader (not served by any registry here): tells that a download failed.
package com.downloader;

public class Error {
}
