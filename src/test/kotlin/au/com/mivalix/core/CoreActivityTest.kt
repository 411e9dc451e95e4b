/*
 * Robolectric tests of `CoreActivity` as a router that decides which screen to start for a result.
 * On start it checks for a stored token and for `ACTION_UNAUTH`, and each `onActivityResult` pair
 * of request code and result code picks the next screen and request code. `start` builds the
 * activity and runs it through setup, which makes its first launch happen. `assertStarted` takes
 * the next activity started for a result and checks its class and request code. Each loop case
 * drains the launch made on start before feeding a result, so only the launch caused by that
 * result is checked. The preferences and the interceptor are shared through the process-wide
 * context.
 */
package au.com.mivalix.core

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import au.com.mivalix.network.SupportInterceptor
import au.com.mivalix.presentation.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreActivityTest {
    /**
     * Screens are named by class-name strings, because the check compares the started intent's
     * `component.className`.
     */
    private val login = "au.com.mivalix.authentication.presentation.login.LoginActivity"
    private val main = "au.com.mivalix.app.presentation.main.MainActivity"
    private val plans = "au.com.mivalix.app.presentation.in_app.InAppFlowActivity"

    private val prefs: SharedPreferences get() = StandAloneContext.koinContext.get()

    /**
     * `setup()` takes the activity through create, start and resume, so whatever it starts on
     * launch is already recorded when this returns.
     */
    private fun start(intent: Intent? = null): CoreActivity {
        val controller = if (intent == null) Robolectric.buildActivity(CoreActivity::class.java)
        else Robolectric.buildActivity(CoreActivity::class.java, intent)
        return controller.setup().get()
    }

    /**
     * `nextStartedActivityForResult` removes the intent it returns. If nothing was started, it
     * gives null and `started.intent` throws. The intent is returned so callers can check its
     * extras and action.
     */
    private fun assertStarted(activity: Activity, className: String, requestCode: Int): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(className, started.intent.component?.className)
        assertEquals(requestCode, started.requestCode)
        return started.intent
    }

    @Test
    fun withoutTokenStartsLogin() {
        assertStarted(start(), login, CoreActivity.REQUEST_AUTHENTICATION)
    }

    @Test
    fun withTokenHandsItToTheInterceptorAndStartsMain() {
        // `commit()` writes synchronously, so the token is in place before `start()` reads it.
        prefs.edit().putString(Constant.PREF_TOKEN, "t-1").commit()
        val activity = start()
        // The stored token must be copied into the interceptor at start, before the main screen is
        // opened.
        assertEquals("t-1", StandAloneContext.koinContext.get<SupportInterceptor>().accessToken)
        assertStarted(activity, main, CoreActivity.REQUEST_HOME)
    }

    @Test
    fun unauthorisedActionClearsTheStoreAndStartsLogin() {
        prefs.edit().putString(Constant.PREF_TOKEN, "t-1").putString(Constant.PREF_USER, "{}").commit()
        val activity = start(Intent().setAction(Constant.ACTION_UNAUTH))
        // `all.isEmpty()` checks that both the token and the user were removed. Clearing only the
        // token would fail here.
        assertTrue(prefs.all.isEmpty())
        assertStarted(activity, login, CoreActivity.REQUEST_AUTHENTICATION)
    }

    @Test
    fun eachRoutingResultStartsTheScreenItNames() {
        // Each case is a request code, the result code delivered for it, and the expected screen
        // with its request code. For example, `HOME_ESCAPE` after `REQUEST_AUTHENTICATION` and
        // after `REQUEST_HOME` must both open the plans screen with `REQUEST_PACKAGE_LIST`.
        val routes = listOf(
            Triple(CoreActivity.REQUEST_AUTHENTICATION, CoreActivity.LOGIN_SUCCESSFUL, main to CoreActivity.REQUEST_HOME),
            Triple(CoreActivity.REQUEST_HOME, CoreActivity.SIGN_UP, login to CoreActivity.REQUEST_AUTHENTICATION),
            Triple(CoreActivity.REQUEST_AUTHENTICATION, CoreActivity.HOME_ESCAPE, plans to CoreActivity.REQUEST_PACKAGE_LIST),
            Triple(CoreActivity.REQUEST_HOME, CoreActivity.HOME_ESCAPE, plans to CoreActivity.REQUEST_PACKAGE_LIST),
            Triple(CoreActivity.REQUEST_PACKAGE_LIST, CoreActivity.LOGIN_SUCCESSFUL, main to CoreActivity.REQUEST_HOME),
            Triple(CoreActivity.REQUEST_PACKAGE_LIST, CoreActivity.LOGIN_FAILED, login to CoreActivity.REQUEST_AUTHENTICATION),
            Triple(CoreActivity.REQUEST_LOGIN, Activity.RESULT_OK, login to CoreActivity.REQUEST_AUTHENTICATION)
        )
        for ((request, result, target) in routes) {
            // Each case gets a new activity, so one case's launches don't leak into the next.
            val activity = start()
            // This discards the launch made on start (login, since no token is stored). Without
            // it, `assertStarted` would read that launch rather than the one caused by the result.
            shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).callOnActivityResult(request, result, null)
            assertStarted(activity, target.first, target.second)
        }
    }

    @Test
    fun upgradeReturnsToTheScreenThatAskedForIt() {
        // The null case checks the fallback. Asking with "to_ask_q" must bring the main screen
        // back with action "to_ask_q", and a null action must bring it back with "to_more".
        for (asker in listOf("to_ask_q", "to_more", null)) {
            val activity = start()
            shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).callOnActivityResult(
                CoreActivity.REQUEST_HOME, CoreActivity.UPGRADE_PACKAGE, Intent().setAction(asker)
            )
            val upgrade = assertStarted(activity, plans, CoreActivity.REQUEST_PACKAGE_UPGRADE)
            // The plans screen opened for an upgrade must carry the "UPGRADE" extra set to true,
            // unlike the `REQUEST_PACKAGE_LIST` launch.
            assertTrue(upgrade.getBooleanExtra("UPGRADE", false))
            shadowOf(activity).callOnActivityResult(
                CoreActivity.REQUEST_PACKAGE_UPGRADE, CoreActivity.UPGRADE_PACKAGE_SUCCESSFUL, null
            )
            val back = assertStarted(activity, main, CoreActivity.REQUEST_HOME)
            assertEquals(asker ?: "to_more", back.action)
        }
    }

    @Test
    fun otherPlanResultsCloseTheRouter() {
        for (request in listOf(CoreActivity.REQUEST_PACKAGE_LIST, CoreActivity.REQUEST_PACKAGE_UPGRADE)) {
            val activity = start()
            shadowOf(activity).nextStartedActivityForResult
            // `RESULT_CANCELED` is not one of the routed results for either plan request.
            shadowOf(activity).callOnActivityResult(request, Activity.RESULT_CANCELED, null)
            assertTrue(activity.isFinishing)
            // The router must finish without starting another screen; a null here shows that no
            // further launch was made.
            assertNull(shadowOf(activity).nextStartedActivityForResult)
        }
    }
}
