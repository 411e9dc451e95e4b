/*
 * Walks the app from its launcher entry the way a device would and captures the screen it settles
 * on. The backend replacement's URL goes into a system property before anything is built. Each
 * built activity is asked for the intent it started, and that intent is built next. The walk stops
 * when no activity is started or a class cannot be loaded. The last activity's decor view is then
 * drawn to a PNG.
 */
package au.com.mivalix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import au.com.mivalix.backend.BackendServer
import au.com.mivalix.core.ki.API_URL_PROPERTY
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): starts the backend replacement on 127.0.0.1:8080, launches the
 * manifest's launcher activity as a device would, follows
 * the screens it starts, and reports the one that shows, with a PNG of it in target/start/.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val server = BackendServer()
        System.setProperty(API_URL_PROPERTY, server.start(8080))
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if no activity in the package answers the launcher intent.
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        var intent: Intent? = launch.setClassName(info.packageName, info.name)
        var top: Activity? = null
        while (intent != null) {
            val clazz = try {
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("Not in the build yet: ${intent.component!!.className}")
                // A class that cannot be loaded ends the walk, and the last activity built is the
                // one reported.
                break
            }
            top = Robolectric.buildActivity(clazz, intent).setup().get()
            // Runs the main thread's posted work, so any screen the new activity starts is queued
            // before the next line reads it.
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(top).nextStartedActivity
        }
        val view = top!!.window.decorView
        // Zero sizes become 1, since createBitmap rejects a width or height of 0.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start/screen.png").apply { parentFile.mkdirs() }
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${top.javaClass.name} (${png.path})")
        server.stop()
    }
}
