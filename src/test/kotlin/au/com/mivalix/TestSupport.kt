package au.com.mivalix

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import au.com.mivalix.backend.BackendServer
import au.com.mivalix.core.ki.API_URL_PROPERTY
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the backend replacement on a free port and points the app at it. */
fun startBackend(): BackendServer = BackendServer().also { System.setProperty(API_URL_PROPERTY, it.start()) }

/** Runs the main looper until cond holds, while background calls finish. */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

fun <T : Activity> launch(clazz: Class<T>, intent: Intent? = null): T =
    (if (intent == null) Robolectric.buildActivity(clazz) else Robolectric.buildActivity(clazz, intent)).setup().get()

/** The next activity that this one started, built as the system would. */
fun <T : Activity> Activity.follow(clazz: Class<T>): T {
    val next = shadowOf(this).nextStartedActivity
    check(next.component?.className == clazz.name) { "started ${next.component?.className}" }
    return launch(clazz, next)
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The message of the dialog (AlertDialogHelper) showing on this screen, once it shows. */
fun AppCompatActivity.dialogMessage(): String {
    var dialog: Fragment? = null
    waitUntil { dialog = supportFragmentManager.findFragmentByTag("dialog"); dialog?.view != null }
    return dialog!!.requireView().findViewById<TextView>(au.com.mivalix.presentation.R.id.tv_content).text.toString()
}

fun AppCompatActivity.dialogPositive() {
    supportFragmentManager.findFragmentByTag("dialog")!!.requireView()
        .findViewById<View>(au.com.mivalix.presentation.R.id.btn_positive).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
