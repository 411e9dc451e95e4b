/*
 * Holds three executors: one serial thread for disk work, a pool of three threads for network
 * work, and one that posts tasks to the Android main looper.
 */
package au.com.mivalix.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors() {

    val diskIO: Executor = Executors.newSingleThreadExecutor()
    val networkIO: Executor = Executors.newFixedThreadPool(3)
    val mainThread: Executor = MainThreadExecutor()

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Posting queues the task on the main thread instead of running it inline on the
            // calling thread.
            mainThreadHandler.post(command)
        }
    }

}
