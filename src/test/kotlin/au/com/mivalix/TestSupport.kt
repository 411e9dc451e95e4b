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

/** Starts the backend replacement on a free port for each test and points the app at it. */
class Backend : org.junit.rules.ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        val url = BackendServer().also { server = it }.start()
        System.setProperty(API_URL_PROPERTY, url)
        // The seeded accounts have no plan: here alone, Pia buys Premium and Ben Basic with a purchase the server accepts.
        val check = server.purchaseCheck
        server.purchaseCheck = { _, _ -> true }
        buy(url, "pia@example.com", "password1", 1)
        buy(url, "ben@example.com", "password2", 2)
        server.purchaseCheck = check
    }

    private fun buy(url: String, email: String, password: String, packageType: Int) {
        val client = okhttp3.OkHttpClient()
        fun post(path: String, token: String?, vararg form: Pair<String, String>): String {
            val body = okhttp3.FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
            val request = okhttp3.Request.Builder().url(url + path).post(body).apply { token?.let { header("Authorization", "Bearer $it") } }
            return client.newCall(request.build()).execute().use { it.body()!!.string() }
        }
        val login = post("login", null, "email" to email, "password" to password)
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["payload"].asJsonObject["access_token"].asString
        post("subscriptions", token, "purchase_token" to "test", "package_type" to "$packageType", "product_id" to "test")
    }

    override fun after() {
        server.stop()
    }
}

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

private val screens = java.util.WeakHashMap<Activity, org.robolectric.android.controller.ActivityController<*>>()

fun <T : Activity> launch(clazz: Class<T>, intent: Intent? = null): T =
    (if (intent == null) Robolectric.buildActivity(clazz) else Robolectric.buildActivity(clazz, intent)).setup()
        .also { screens[it.get()] = it }.get()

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

/** Signs a seeded user in through the app's own chain (token and "user_data" stored) and loads the app's modules. */
fun signIn(email: String, password: String) {
    au.com.mivalix.authentication.injectFeature()
    au.com.mivalix.app.ki.injectFeature()
    val koin = org.koin.standalone.StandAloneContext.koinContext
    val user = koin.get<au.com.mivalix.authentication.domain.repository.AuthRepository>()
        .login(email, password, "device", "Robolectric", "").blockingGet()
    koin.get<au.com.mivalix.network.SupportInterceptor>().accessToken = user.accessToken
}

/** Lays the screen out now, so lists have their rows. */
fun Activity.layoutNow() {
    val decor = window.decorView
    decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
    decor.layout(0, 0, 480, 1600)
}

/** Lays out the screen that holds this list, so it has its rows. */
fun androidx.recyclerview.widget.RecyclerView.layoutNow() = (context as Activity).layoutNow()

/** The texts that a list shows in its rows' views with this id. */
fun androidx.recyclerview.widget.RecyclerView.texts(id: Int): List<String> {
    layoutNow()
    return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}

/** The activity that this one started for a result, built as the system would, with its request. */
fun <T : Activity> Activity.followForResult(clazz: Class<T>): Pair<T, Intent> {
    val next = shadowOf(this).nextStartedActivityForResult
    check(next.intent.component?.className == clazz.name) { "started ${next.intent.component?.className}" }
    return launch(clazz, next.intent) to next.intent
}

/**
 * Comes back to this activity from a child that it started, as the system does: paused, handed the
 * child's result (to the fragment that asked, if any) when started for one, then resumed.
 */
fun Activity.receive(child: Activity, started: Intent? = null) {
    val screen = screens.getValue(this)
    screen.pause()
    if (started != null) shadowOf(this).receiveResult(started, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    screen.resume()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens a row in the explanation screen, ticks or unticks it there and comes back. */
fun <T : Activity> T.toggleIn(open: (T) -> Unit) {
    open(this)
    val (explanation, started) = followForResult(au.com.mivalix.app.presentation.common.ExplanationActivity::class.java)
    explanation.findViewById<android.widget.CheckBox>(au.com.mivalix.app.R.id.chk_explanation).performClick()
    waitUntil { explanation.isFinishing }
    receive(explanation, started)
}

/** Scrolls the list down a step, as a finger would, so that its paging listeners hear it. */
fun androidx.recyclerview.widget.RecyclerView.scrollDown() {
    layoutNow()
    val listeners = androidx.recyclerview.widget.RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    (listeners.get(this) as List<androidx.recyclerview.widget.RecyclerView.OnScrollListener>).toList().forEach { it.onScrolled(this, 0, 1) }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs block with the device offline. */
fun offline(block: () -> Unit) {
    val manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
    val connectivity = shadowOf(manager)
    val network = manager.activeNetworkInfo
    connectivity.setActiveNetworkInfo(null)
    try {
        block()
    } finally {
        connectivity.setActiveNetworkInfo(network)
    }
}
