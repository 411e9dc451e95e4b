/*
 * Robolectric tests that drive the app's dependency-injected REST stack against the JUnit rule
 * `Backend`. They cover four things: signing in and storing the result, the server's error text,
 * the interceptor's 401 callback and how a screen reacts to it, and a date adapter and key-action
 * paging. Every object comes from the one process-wide `StandAloneContext.koinContext`, so the two
 * feature modules must be loaded before any test resolves from it. Tests that call authenticated
 * endpoints set `SupportInterceptor.accessToken` themselves first, and that value decides whether
 * the request succeeds or comes back as 401.
 */
package au.com.mivalix.client

import android.content.SharedPreferences
import au.com.mivalix.app.domain.usecase.KeyActionUseCase
import au.com.mivalix.authentication.domain.repository.AuthRepository
import au.com.mivalix.Backend
import au.com.mivalix.app.presentation.main.MainActivity
import au.com.mivalix.app.presentation.profile.ProfileActivity
import au.com.mivalix.client.apis.ProfileApi
import au.com.mivalix.client.tools.ZonedDateTimeAdapter
import au.com.mivalix.launch
import au.com.mivalix.receive
import au.com.mivalix.signIn
import com.squareup.moshi.JsonWriter
import okio.Buffer
import org.robolectric.Shadows.shadowOf
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.network.SupportInterceptor
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.extensions.getToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RestChainTest {
    @get:Rule
    val backend = Backend()
    /**
     * This is a getter, so each use reads the shared context again rather than keeping a copy from
     * construction time.
     */
    private val koin get() = StandAloneContext.koinContext

    /**
     * Every test resolves `AuthRepository`, `SharedPreferences`, `SupportInterceptor`,
     * `ProfileApi` or `KeyActionUseCase` from the context. Both feature modules are therefore
     * declared before each test runs.
     */
    @Before
    fun loadModules() {
        au.com.mivalix.authentication.injectFeature()
        au.com.mivalix.app.ki.injectFeature()
    }

    @Test
    fun signInStoresTokenAndUserAndWrongPasswordGivesTheServersMessage() {
        val repository = koin.get<AuthRepository>()
        // `blockingGet` waits for the `Single`, so the preference checks below run only after the
        // login has finished and stored its data.
        val user = repository.login("ben@example.com", "password2", "id", "Robolectric", "").blockingGet()
        val prefs = koin.get<SharedPreferences>()
        assertEquals(user.accessToken, prefs.getToken())
        // This checks the stored user as raw JSON text. The assertion holds only if `package_type`
        // is written as the string "2" with no space after the colon.
        assertTrue(prefs.getString(Constant.PREF_USER, "")!!.contains("\"package_type\":\"2\""))

        // This waits up to 10 seconds, then takes the first error. If this login succeeded, the
        // error list is empty and `first()` throws, which fails the test.
        val error = repository.login("ben@example.com", "wrong", "id", "Robolectric", "").test().awaitDone(10, TimeUnit.SECONDS).errors().first()
        assertEquals("Invalid email or password.", ErrorHandler.getApiErrorMessage(error))
    }

    @Test
    fun staleTokenReachesTheInterceptorCallbackAs401() {
        val interceptor = koin.get<SupportInterceptor>()
        val codes = mutableListOf<Int>()
        // The listener is registered before the request is made, so the 401 from the call below is
        // the one recorded.
        interceptor.setAuthCallBackListner(object : SupportInterceptor.AuthenticatorCallBack {
            override fun onUnAuthorizedResponse(responseCode: Int) {
                codes.add(responseCode)
            }
        })
        interceptor.accessToken = "stale"
        // `first()` requires the call to fail; a successful response would end the test with
        // `NoSuchElementException` here.
        koin.get<ProfileApi>().profileGet().test().awaitDone(10, TimeUnit.SECONDS).errors().first()
        // The list is compared whole, so the callback must fire exactly once, with 401, for one
        // failed call.
        assertEquals(listOf(401), codes)
    }

    @Test
    fun aScreenThatComesBackToTheFrontHandlesTheNext401() {
        signIn("pia@example.com", "password1")
        val main = launch(MainActivity::class.java)
        val profile = launch(ProfileActivity::class.java)
        // Profile is finished and handed to `main.receive`, and the 401 that follows is expected
        // to be handled by `main` and not by the finished profile screen.
        profile.finish()
        main.receive(profile)
        koin.get<SupportInterceptor>().accessToken = "stale"
        koin.get<ProfileApi>().profileGet().test().awaitDone(10, TimeUnit.SECONDS)
        // `main` must react to the 401 by starting an activity whose action is "access_token" and
        // by finishing itself.
        assertEquals("access_token", shadowOf(main).nextStartedActivity.action)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aMissingDateIsWrittenAsNull() {
        val out = Buffer()
        // Moshi's `JsonWriter` drops a name followed by `nullValue` unless `serializeNulls` is on.
        // Without it the output would be "{}" rather than "{\"created_at\":null}".
        JsonWriter.of(out).apply { serializeNulls = true }.beginObject().name("created_at").also { ZonedDateTimeAdapter().toJson(it, null) }.endObject().close()
        assertEquals("{\"created_at\":null}", out.readUtf8())
    }

    @Test
    fun keyActionsFilterByCategoryAndPage() {
        koin.get<AuthRepository>().login("pia@example.com", "password1", "id", "Robolectric", "").blockingGet()
        // The login stores its token only in preferences. The interceptor is given that token here
        // before the authenticated key-action call.
        koin.get<SupportInterceptor>().accessToken = koin.get<SharedPreferences>().getToken()
        val second = koin.get<KeyActionUseCase>().getKeyAction(null, "11, 21", 2, 2).blockingGet()
        // `payload!!` and `paginator!!` make a missing field fail as a `NullPointerException`
        // rather than as an assertion.
        assertEquals(listOf("Evaluate", "Explain"), second.payload!!.map { it.name })
        assertEquals(2, second.paginator!!.lastPage)
    }
}
