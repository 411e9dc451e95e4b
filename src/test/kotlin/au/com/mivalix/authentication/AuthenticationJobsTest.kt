/*
 * Covers sign-in, registration, password reset and the information screens under Robolectric
 * against the Backend rule's stub server. Screens are driven by typing and clicks. Their result
 * codes are handed to CoreActivity or LoginActivity by hand to check where each path goes next.
 * Validation and server errors are read from the alert dialog. The last test starts its own
 * BackendServer with an edited data file so that a document fetch fails.
 */
package au.com.mivalix.authentication

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.webkit.WebView
import au.com.mivalix.authentication.domain.repository.AuthRepository
import au.com.mivalix.backend.BackendServer
import au.com.mivalix.core.ki.API_URL_PROPERTY
import au.com.mivalix.core.model.DUser
import java.io.File
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import au.com.mivalix.authentication.presentation.forgotpassword.ForgotPassword
import au.com.mivalix.authentication.presentation.information.AppInformation
import au.com.mivalix.authentication.presentation.login.LoginActivity
import au.com.mivalix.authentication.presentation.registration.Registration
import au.com.mivalix.click
import au.com.mivalix.core.CoreActivity
import au.com.mivalix.dialogMessage
import au.com.mivalix.dialogPositive
import au.com.mivalix.follow
import au.com.mivalix.launch
import au.com.mivalix.presentation.extensions.getToken
import au.com.mivalix.Backend
import au.com.mivalix.type
import au.com.mivalix.waitUntil
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthenticationJobsTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun signInStoresTheTokenAndRoutesToMain() {
        val core = launch(CoreActivity::class.java)
        val login = core.follow(LoginActivity::class.java)
        login.type(R.id.et_email, "ben@example.com")
        login.type(R.id.et_password, "password2")
        login.click(R.id.btn_sign_in)
        waitUntil { login.isFinishing }
        assertEquals(CoreActivity.LOGIN_SUCCESSFUL, shadowOf(login).resultCode)
        // A successful sign-in leaves a non-empty token in SharedPreferences.
        assertTrue(StandAloneContext.koinContext.get<SharedPreferences>().getToken()!!.isNotEmpty())
        // Drains the login start, so the next started activity is the one chosen from the login
        // result.
        shadowOf(core).nextStartedActivity
        shadowOf(core).callOnActivityResult(CoreActivity.REQUEST_AUTHENTICATION, shadowOf(login).resultCode, null)
        assertEquals("au.com.mivalix.app.presentation.main.MainActivity", shadowOf(core).nextStartedActivity.component?.className)
    }

    @Test
    fun signInChecksAndServerErrorsShowInTheAlert() {
        // No email is typed, so the email check is the one that fails.
        val login = launch(LoginActivity::class.java)
        login.type(R.id.et_password, "password2")
        login.click(R.id.btn_sign_in)
        assertEquals("Please enter valid email.", login.dialogMessage())

        val other = launch(LoginActivity::class.java)
        other.type(R.id.et_email, "ben@example.com")
        // The email and password are well formed but the password is wrong, so the message shown
        // is the server's sign-in error.
        other.type(R.id.et_password, "wrong-password")
        other.click(R.id.btn_sign_in)
        assertEquals("Invalid email or password.", other.dialogMessage())

        // Turned while the alert shows, the screen comes back without it.
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        screen.get().click(R.id.btn_sign_in)
        assertEquals("Please enter valid email.", screen.get().dialogMessage())
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the screen holds no fragment tagged dialog.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test
    fun registerANewAccountEndsOnThePlans() {
        val core = launch(CoreActivity::class.java)
        val login = core.follow(LoginActivity::class.java)
        login.click(R.id.tv_sign_up)
        // Registration is launched with the very intent login started, so its result can be
        // delivered back to login with receiveResult.
        val started = shadowOf(login).nextStartedActivityForResult
        val registration = launch(Registration::class.java, started.intent)
        registration.type(R.id.et_first_name, "Sam")
        registration.type(R.id.et_last_name, "Smith")
        registration.type(R.id.et_email, "sam@example.com")
        registration.type(R.id.et_password, "password9")
        registration.type(R.id.et_confirm_password, "password9")
        registration.click(R.id.btn_sign_up)
        assertEquals(registration.getString(au.com.mivalix.R.string.label_sign_up_success_desc), registration.dialogMessage())
        registration.dialogPositive()
        assertEquals(Activity.RESULT_OK, shadowOf(registration).resultCode)
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null)
        // A new account leaves login with HOME_ESCAPE, which core turns into the plans screen.
        assertEquals(CoreActivity.HOME_ESCAPE, shadowOf(login).resultCode)
        shadowOf(core).nextStartedActivity
        shadowOf(core).callOnActivityResult(CoreActivity.REQUEST_AUTHENTICATION, CoreActivity.HOME_ESCAPE, null)
        assertEquals("au.com.mivalix.app.presentation.in_app.InAppFlowActivity", shadowOf(core).nextStartedActivity.component?.className)

        // An account made before the device has a push token.
        val user = DUser(email = "lee@example.com", password = "password7", firstName = "Lee", deviceId = "id", deviceType = "Robolectric")
        assertEquals("lee@example.com", StandAloneContext.koinContext.get<AuthRepository>().createAccount(user).blockingGet().email)
    }

    @Test
    fun registrationFieldRules() {
        // Each case breaks one rule, in field order: a one-letter first name, a one-letter
        // surname, an email with no dot after the at sign, a four-character password, and a
        // confirmation that does not match.
        val cases = listOf(
            listOf("S", "Smith", "sam@example.com", "password9", "password9") to "Please provide your first name.",
            listOf("Sam", "S", "sam@example.com", "password9", "password9") to "Please provide your surname.",
            listOf("Sam", "Smith", "sam@example", "password9", "password9") to "Please enter valid email.",
            listOf("Sam", "Smith", "sam@example.com", "pass", "pass") to "Password should contain at least 8 characters.",
            listOf("Sam", "Smith", "sam@example.com", "password9", "password8") to "Passwords do not match. Please check and try again."
        )
        for ((fields, message) in cases) {
            // A fresh screen per case, so text typed for an earlier case never remains.
            val registration = launch(Registration::class.java)
            listOf(R.id.et_first_name, R.id.et_last_name, R.id.et_email, R.id.et_password, R.id.et_confirm_password)
                .zip(fields).forEach { (id, text) -> registration.type(id, text) }
            registration.click(R.id.btn_sign_up)
            assertEquals(message, registration.dialogMessage())
        }
    }

    @Test
    fun forgotPasswordShowsSuccessForAKnownEmail() {
        val login = launch(LoginActivity::class.java)
        login.click(R.id.tv_goto_forget_password)
        val forgot = login.follow(ForgotPassword::class.java)
        forgot.type(R.id.et_reset_email, "pia@example.com")
        forgot.click(R.id.btn_auth_reset_password)
        assertEquals(forgot.getString(au.com.mivalix.R.string.forgot_password_success), forgot.dialogMessage())
    }

    @Test
    fun appInformationShowsEachDocumentAndThePrivacyPage() {
        // Each of the three kinds loads a file, and only its PDF header is checked.
        for (kind in listOf("terms_conditions", "about_us", "revision_guide")) {
            val info = launch(AppInformation::class.java, Intent().putExtra("app_information", kind))
            val pdf = info.findViewById<PDFView>(R.id.pdfView)
            waitUntil { pdf.loadedFile != null }
            assertTrue(pdf.loadedFile!!.readText().startsWith("%PDF"))
        }
        val privacy = launch(AppInformation::class.java, Intent().putExtra("app_information", "privacy_policy"))
        val web = privacy.findViewById<WebView>(R.id.privacyPolicyView)
        // The privacy page opens in a WebView at a fixed address, not as a PDF.
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://edu-app.example/privacy-policy-mobile", shadowOf(web).lastLoadedUrl)
        // Without a page it opens, untitled.
        assertEquals("", launch(AppInformation::class.java).supportActionBar!!.title.toString())
    }

    @Test
    fun appInformationSaysSoWhenTheDocumentCannotBeFetched() {
        val data = File.createTempFile("data", ".json")
        // A copy of the stub data points the document at a path the server does not have. A second
        // server is started on that copy and set as the API address.
        data.writeText(File("stubs/server/data.json").readText().replace("/files/document.pdf", "/files/missing.pdf"))
        val server = BackendServer(data)
        System.setProperty(API_URL_PROPERTY, server.start())
        try {
            val info = launch(AppInformation::class.java, Intent().putExtra("app_information", "about_us"))
            assertEquals("Oops, something went wrong. Let's try it again.", info.dialogMessage())
        } finally {
            // Stopped in finally, so a failed check still frees the server.
            server.stop()
        }
    }
}
