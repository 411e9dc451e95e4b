/*
 * Robolectric tests that drive account and content screens end to end against the backend
 * replacement. The Backend rule gives each test a new server, where Pia holds Premium and Ben
 * holds Basic. Each test signs a user in, which loads the Koin modules and stores the token. It
 * then builds screens with launch and, because network calls finish off the main thread, polls
 * with waitUntil before it reads lists through texts. Static settings that survive between tests
 * are reset first.
 */
package au.com.mivalix.app

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import au.com.mivalix.app.presentation.change_password.ChangePasswordActivity
import au.com.mivalix.app.presentation.contact_us.ContactUsActivity
import au.com.mivalix.app.presentation.exam_materials.ExamMaterialsActivity
import au.com.mivalix.app.presentation.filter.FilterActivity
import au.com.mivalix.app.presentation.flash_cards.FlashCardsActivity
import au.com.mivalix.app.presentation.glossary.GlossaryActivity
import au.com.mivalix.app.presentation.main.MainActivity
import au.com.mivalix.app.presentation.premium_features.PremiumFeaturesActivity
import au.com.mivalix.app.presentation.profile.ProfileActivity
import au.com.mivalix.app.presentation.resource.ResourceViewActivity
import au.com.mivalix.app.presentation.videos.VideoPreviewActivity
import au.com.mivalix.app.presentation.videos.VideosActivity
import au.com.mivalix.authentication.domain.repository.AuthRepository
import au.com.mivalix.click
import au.com.mivalix.dialogMessage
import au.com.mivalix.follow
import au.com.mivalix.followForResult
import au.com.mivalix.launch
import au.com.mivalix.receive
import au.com.mivalix.layoutNow
import au.com.mivalix.offline
import au.com.mivalix.scrollDown
import au.com.mivalix.presentation.extensions.TempVar
import au.com.mivalix.presentation.Constant
import au.com.mivalix.signIn
import au.com.mivalix.Backend
import au.com.mivalix.texts
import au.com.mivalix.type
import au.com.mivalix.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class AccountAndContentJobsTest {
    /**
     * Applied on the getter so JUnit finds the rule; it starts a server before each test and stops
     * it after.
     */
    @get:Rule
    val backend = Backend()
    /**
     * A getter, because the rule sets server only in before(), after this class is built.
     */
    private val server get() = backend.server
    /**
     * Read on each use, since signIn loads the modules into the standalone context.
     */
    private val koin get() = StandAloneContext.koinContext

    @Before
    fun start() {
        // These are process-wide statics that keep their values from one test to the next; the
        // exam paging test sets per_page to 1.
        Constant.RESOURCE_FILTER = null
        TempVar.per_page = 15
    }

    /**
     * Selects a bottom-navigation item and idles so the fragment transaction commits, then returns
     * the fragment now in fl_main; the `!!` throws if none is there.
     */
    private fun MainActivity.tab(item: Int): Fragment {
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.fl_main)!!
    }

    /**
     * Fires the keyboard's search action, as the search key would; nothing is idled here, so
     * callers wait for the list to change.
     */
    private fun EditText.search(text: String) {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Pia's home page and its links open screens, while for Ben the PDF button is hidden and the
     * flash-card link starts nothing.
     */
    @Test
    fun homeLoadsTheUsersPageAndItsLinksOpenScreensForTheRightUsers() {
        signIn("pia@example.com", "password1")
        val main = launch(MainActivity::class.java)
        val web = main.findViewById<WebView>(R.id.wv_home)
        // The Retrofit base URL is the server's URL, so the expected page address is built the
        // same way the app builds it.
        val base = koin.get<Retrofit>().baseUrl()
        assertEquals("${base}pages/home/1", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_home_pdf).visibility)
        val client = shadowOf(web).webViewClient
        // Calls the page client directly, as a navigation would. resolve with a leading slash
        // replaces the base URL's whole path, giving host plus "/storage/html/flash_cards".
        client.onPageStarted(web, base.resolve("/storage/html/flash_cards").toString(), null)
        assertEquals(FlashCardsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        for ((link, action) in listOf("key_action" to "glossary_command_terms", "key_terms" to "glossary_study_design")) {
            client.onPageStarted(web, base.resolve("/storage/html/$link").toString(), null)
            // nextStartedActivity removes the intent from Robolectric's queue, so each loop pass
            // reads only the start its own link caused.
            val started = shadowOf(main).nextStartedActivity
            assertEquals(GlossaryActivity::class.java.name, started.component?.className)
            assertEquals(action, started.action)
        }

        // Signing in again replaces the stored user and token, so the new MainActivity sees Ben's
        // Basic plan.
        signIn("ben@example.com", "password2")
        val basic = launch(MainActivity::class.java)
        assertEquals(View.INVISIBLE, basic.findViewById<View>(R.id.btn_home_pdf).visibility)
        val basicWeb = basic.findViewById<WebView>(R.id.wv_home)
        shadowOf(basicWeb).webViewClient.onPageStarted(basicWeb, base.resolve("/storage/html/flash_cards").toString(), null)
        assertNull(shadowOf(basic).nextStartedActivity)
    }

    @Test
    fun resourcesTabListsSearchesFiltersAndOpensALink() {
        signIn("ben@example.com", "password2")
        val main = launch(MainActivity::class.java)
        val tab = main.tab(R.id.nav_resource)
        // The pager only builds its pages and the lists only get rows once the screen is laid out.
        main.layoutNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The page's views are made anew when it comes back into the pager.
        fun all() = main.findViewById<RecyclerView>(R.id.rv_resources_all)
        // The four seeded resources arrive in name order on the first page.
        waitUntil { all().adapter!!.itemCount == 4 }
        assertEquals(listOf("Health data explained", "Health statistics site", "Mental health basics", "Youth development site"), all().texts(R.id.tv_resource_name))

        val pager = main.findViewById<ViewPager>(R.id.vp_resources)
        // Page 1 is expected to hold only the YouTube resources and page 2 only the web ones, each
        // in the same order as the full list.
        for ((page, list, names) in listOf(
            Triple(1, R.id.rv_resources_youtube, listOf("Health data explained", "Mental health basics")),
            Triple(2, R.id.rv_resources_web, listOf("Health statistics site", "Youth development site"))
        )) {
            pager.currentItem = page
            main.layoutNow()
            // The newly selected page's views exist only after layout and idling, so the list is
            // looked up afterwards.
            shadowOf(Looper.getMainLooper()).idle()
            val rows = main.findViewById<RecyclerView>(list)
            waitUntil { rows.adapter!!.itemCount == names.size }
            assertEquals(names, rows.texts(R.id.tv_resource_name))
        }

        pager.currentItem = 0
        main.layoutNow()
        // "mental" leaves only "Mental health basics", so the match ignores case.
        main.findViewById<EditText>(R.id.et_search_all_resources).search("mental")
        waitUntil { all().adapter!!.itemCount == 1 }
        // An empty search brings back all four rows.
        main.findViewById<EditText>(R.id.et_search_all_resources).search("")
        waitUntil { all().adapter!!.itemCount == 4 }

        tab.requireView().findViewById<View>(R.id.btn_filter).performClick()
        // The request's extra is keyed and valued by the same constant, FILTER_RESOURCES_RESULTS.
        val (filter, started) = main.followForResult(FilterActivity::class.java)
        assertEquals(Constant.FILTER_RESOURCES_RESULTS, started.getStringExtra(Constant.FILTER_RESOURCES_RESULTS))
        // The filter screen's answer is set directly rather than picked in its UI; with the seeded
        // data this result leaves two resources.
        filter.setResult(3002, Intent().putExtra("filter_results", "11"))
        // Pauses the main screen, hands it the result the way the system would (to the fragment
        // that asked), then resumes it.
        main.receive(filter, started)
        waitUntil { all().adapter!!.itemCount == 2 }
        assertEquals(listOf("Health data explained", "Health statistics site"), all().texts(R.id.tv_resource_name))

        // A fresh layout is needed so that getChildAt(1) is a laid-out row of the filtered list.
        all().layoutNow()
        // Row 1 is "Health statistics site", whose link opens in ResourceViewActivity.
        all().getChildAt(1).performClick()
        val view = main.follow(ResourceViewActivity::class.java)
        assertEquals("https://health.example.org/statistics", shadowOf(view.findViewById<WebView>(R.id.wv_resources)).lastLoadedUrl)

        // Back from another tab, the YouTube page lists each row once.
        main.tab(R.id.nav_faq)
        // Back from the FAQ tab returns to the resources tab, whose pager and lists are then found
        // anew.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<ViewPager>(R.id.vp_resources).currentItem = 1
        main.layoutNow()
        shadowOf(Looper.getMainLooper()).idle()
        val youTube = main.findViewById<RecyclerView>(R.id.rv_resources_youtube)
        waitUntil { youTube.adapter!!.itemCount > 0 }
        // Leaves time for any late second load to land before the rows are counted.
        Thread.sleep(300)
        // One row rather than two, because the earlier filter still applies; a doubled load would
        // list the row twice.
        assertEquals(listOf("Health data explained"), youTube.texts(R.id.tv_resource_name))
    }

    @Test
    fun profileShowsTheUserAndSavesAnEdit() {
        signIn("ben@example.com", "password2")
        val profile = launch(ProfileActivity::class.java)
        // The form fills in only after the profile call returns, so the test waits for the first
        // name.
        waitUntil { profile.findViewById<EditText>(R.id.et_first_name).text.toString() == "Ben" }
        assertEquals("ben@example.com", profile.findViewById<EditText>(R.id.et_email).text.toString())

        profile.type(R.id.et_first_name, "B")
        profile.click(R.id.btn_save_profile)
        // A single-letter first name is refused with the first-name message.
        assertEquals("Please provide your first name.", profile.dialogMessage())

        // A new screen, so the edit starts from the loaded profile rather than from the refused
        // input.
        val edited = launch(ProfileActivity::class.java)
        waitUntil { edited.findViewById<EditText>(R.id.et_first_name).text.toString() == "Ben" }
        edited.type(R.id.et_first_name, "Benny")
        edited.click(R.id.btn_save_profile)
        // The save counts as done once the stored "user_data" JSON carries the new first name.
        waitUntil { koin.get<SharedPreferences>().getString("user_data", "")!!.contains("\"first_name\":\"Benny\"") }
        // Asks the server directly, so this checks the server's copy and not only the local one.
        assertTrue(koin.get<au.com.mivalix.client.apis.ProfileApi>().profileGet().blockingGet().payload.toString().contains("Benny"))
    }

    @Test
    fun changePasswordNeedsTheRightCurrentOneAndMatchingConfirmation() {
        signIn("ben@example.com", "password2")
        val mismatch = launch(ChangePasswordActivity::class.java)
        mismatch.type(R.id.et_current_password, "password2")
        mismatch.type(R.id.et_new_password, "newpass99")
        mismatch.type(R.id.et_confirm_password, "newpass98")
        mismatch.click(R.id.btn_save_password)
        // A confirmation that differs from the new password is refused before any change is made.
        assertEquals("Passwords do not match. Please check and try again.", mismatch.dialogMessage())

        val change = launch(ChangePasswordActivity::class.java)
        change.type(R.id.et_current_password, "password2")
        change.type(R.id.et_new_password, "newpass99")
        change.type(R.id.et_confirm_password, "newpass99")
        change.click(R.id.btn_save_password)
        assertEquals(change.getString(R.string.msg_success_change_password), change.dialogMessage())
        val auth = koin.get<AuthRepository>()
        // The old password now fails: one error within 10 seconds.
        assertTrue(auth.login("ben@example.com", "password2", "d", "t", "").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errorCount() == 1)
        // The new password signs in, and the plan that Backend bought ("2") is unchanged.
        assertEquals("2", auth.login("ben@example.com", "newpass99", "d", "t", "").blockingGet().packageType)
    }

    @Test
    fun contactUsSendsAMessageAndRefusesAnEmptyOne() {
        signIn("ben@example.com", "password2")
        val empty = launch(ContactUsActivity::class.java)
        empty.click(R.id.btn_contact_us)
        // An empty message is refused before anything is sent.
        assertEquals("Please enter a message", empty.dialogMessage())

        val contact = launch(ContactUsActivity::class.java)
        contact.type(R.id.et_message_details, "Please add more flash cards.")
        // The counter shows characters, not words: "Please add more flash cards." is 28 characters
        // long.
        assertEquals("28", contact.findViewById<TextView>(R.id.tv_word_count).text.toString())
        contact.click(R.id.btn_contact_us)
        assertEquals("Thank you for contacting us.", contact.dialogMessage())
        // The server recorded exactly this one message, so the refused empty one was never sent.
        assertEquals(listOf("Please add more flash cards."), server.contactMessages)
    }

    @Test
    fun morePremiumUserIsOfferedNoUpgradeAndSubscriptionsOpenThePlans() {
        signIn("pia@example.com", "password1")
        val main = launch(MainActivity::class.java)
        val more = main.tab(R.id.nav_more).requireView()
        // A Premium user is not shown the upgrade row.
        assertEquals(View.GONE, more.findViewById<View>(R.id.cl_plane_base).visibility)
        more.findViewById<View>(R.id.cl_subscriptions_base).performClick()
        // ButterKnife takes taps again once the main thread has run.
        shadowOf(Looper.getMainLooper()).idle()
        // The main screen's result is 115, with an intent whose action is "to_more", for whoever
        // started it.
        assertEquals(115, shadowOf(main).resultCode)
        assertEquals("to_more", shadowOf(main).resultIntent.action)
    }

    @Test
    fun examMaterialsPageOnFromWhereTheyStoppedWhenTheNetworkComesBack() {
        signIn("pia@example.com", "password1")
        // With a page size of 1, the single first row meets the listener's size rule (1 >= 1) and
        // is also the last visible item.
        TempVar.per_page = 1
        val exams = launch(ExamMaterialsActivity::class.java)
        val rows = exams.findViewById<RecyclerView>(R.id.rv_ems)
        waitUntil { rows.adapter!!.itemCount == 1 }
        // This scroll's request goes out with no network.
        offline { rows.scrollDown() }
        rows.scrollDown()
        // The online scroll then loads the second page, so the failed try neither ended paging nor
        // left it marked as loading.
        waitUntil { rows.adapter!!.itemCount == 2 }
    }

    @Test
    fun logOutFromMoreClearsTheSessionAndReturnsToLogin() {
        signIn("pia@example.com", "password1")
        val main = launch(MainActivity::class.java)
        val more = main.tab(R.id.nav_more)
        more.requireView().findViewById<View>(R.id.cl_logout_base).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This dialog belongs to the fragment's child manager, not the activity's, so
        // dialogPositive cannot find it.
        more.childFragmentManager.findFragmentByTag("dialog")!!.requireView()
            .findViewById<View>(au.com.mivalix.presentation.R.id.btn_positive).performClick()
        waitUntil { main.isFinishing }
        // The screen finishes with result 113.
        assertEquals(113, shadowOf(main).resultCode)
        val prefs = koin.get<SharedPreferences>()
        // Both the stored token and the stored user are gone.
        assertNull(prefs.getString(Constant.PREF_TOKEN, null))
        assertNull(prefs.getString(Constant.PREF_USER, null))
    }

    @Test
    fun premiumFeaturesOpenVideosByPlanAndExamMaterials() {
        signIn("pia@example.com", "password1")
        val features = launch(PremiumFeaturesActivity::class.java)
        features.click(R.id.cl_qr_videos)
        val videos = features.follow(VideosActivity::class.java)
        val list = videos.findViewById<RecyclerView>(R.id.rv_videos)
        // Pia's Premium plan lists two videos.
        waitUntil { list.adapter!!.itemCount == 2 }
        videos.findViewById<EditText>(R.id.et_search_video).search("master")
        waitUntil { list.adapter!!.itemCount == 1 }
        // "master" leaves one video, "Premium masterclass".
        assertEquals(listOf("Premium masterclass"), list.texts(R.id.tv_desc))
        list.getChildAt(0).performClick()
        val player = shadowOf(videos).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, player.component?.className)
        // The tapped video's file URL is passed to the preview screen.
        assertTrue(player.getStringExtra(VideoPreviewActivity.EXTRA_URL)!!.endsWith("/files/masterclass.mp4"))

        features.click(R.id.cl_exam_materials)
        val exams = features.follow(ExamMaterialsActivity::class.java)
        val rows = exams.findViewById<RecyclerView>(R.id.rv_ems)
        waitUntil { rows.adapter!!.itemCount == 2 }
        exams.findViewById<EditText>(R.id.et_search_em).search("checklist")
        // "checklist" leaves one of the two exam materials.
        waitUntil { rows.adapter!!.itemCount == 1 }
        // Laid out first, so getChildAt(0) returns a row.
        rows.layoutNow()
        rows.getChildAt(0).performClick()
        val open = shadowOf(exams).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The document opens through an ACTION_VIEW intent on its file URL.
        assertTrue(open.dataString!!.endsWith("/files/document.pdf"))

        signIn("ben@example.com", "password2")
        val basicList = launch(VideosActivity::class.java).findViewById<RecyclerView>(R.id.rv_videos)
        waitUntil { basicList.adapter!!.itemCount == 1 }
        // Ben's Basic plan lists only the one basic video.
        assertEquals(listOf("Basic overview"), basicList.texts(R.id.tv_desc))
    }
}
