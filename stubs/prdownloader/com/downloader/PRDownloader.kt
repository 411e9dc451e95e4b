// Stand-in for PRDownloader (not served by any registry here): downloads a URL into a folder on a
// background thread and reports the outcome on the main thread.
package com.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object PRDownloader {
    internal val executor = Executors.newCachedThreadPool()
    internal val ids = AtomicInteger()

    fun initialize(context: Context) {}

    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)
}

class DownloadRequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

class DownloadRequest(private val url: String, private val dirPath: String, private val fileName: String) {
    /** Starts the download and gives its id. */
    fun start(listener: OnDownloadListener): Int {
        val main = Handler(Looper.getMainLooper())
        PRDownloader.executor.execute {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                if (connection.responseCode !in 200..299) throw IllegalStateException("HTTP ${connection.responseCode}")
                File(dirPath).mkdirs()
                connection.inputStream.use { input -> File(dirPath, fileName).outputStream().use { input.copyTo(it) } }
                main.post { listener.onDownloadComplete() }
            } catch (e: Exception) {
                main.post { listener.onError(Error()) }
            }
        }
        return PRDownloader.ids.incrementAndGet()
    }
}
