/*
 * Robolectric tests for the FAQ tab, asking a question and flash cards, run against the backend
 * replacement. Each test signs in Pia (Premium) or Ben (Basic), builds screens, and polls with
 * waitUntil while calls finish in the background. Results from child screens reach their parent
 * through receive, as the system would deliver them. The server starts afresh for each test, so
 * the three seeded FAQs and cards are all that exist at the start.
 */
package au.com.mivalix.app

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.app.presentation.faq.FaqAdapter
import au.com.mivalix.app.presentation.faq.FaqDetailsActivity
import au.com.mivalix.app.presentation.faq.FaqFragment
import au.com.mivalix.app.presentation.faq.ask_question.AskQuestionActivity
import au.com.mivalix.app.presentation.filter.FilterActivity
import au.com.mivalix.app.presentation.flash_cards.FlashCardsActivity
import au.com.mivalix.app.presentation.main.MainActivity
import au.com.mivalix.click
import au.com.mivalix.dialogMessage
import au.com.mivalix.dialogPositive
import au.com.mivalix.follow
import au.com.mivalix.followForResult
import au.com.mivalix.launch
import au.com.mivalix.offline
import au.com.mivalix.receive
import au.com.mivalix.signIn
import au.com.mivalix.Backend
import au.com.mivalix.texts
import au.com.mivalix.toggleIn
import au.com.mivalix.type
import au.com.mivalix.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wajahatkarim3.easyflipview.EasyFlipView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqAndFlashCardJobsTest {
    @get:Rule
    val backend = Backend()
    /**
     * The seeded questions in the order the list shows them.
     */
    private val faqs = listOf("How do I study key terms?", "What are command terms?", "When is the exam?")

    /**
     * Opens the FAQ tab on a new main screen; the cast throws if a different fragment is showing.
     */
    private fun faqTab(): Pair<MainActivity, FaqFragment> {
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_faq
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.findFragmentById(R.id.fl_main) as FaqFragment
    }

    @Test
    fun faqTabListsSearchesFiltersAndOpensAnFaq() {
        signIn("ben@example.com", "password2")
        val (main, tab) = faqTab()
        val list = main.findViewById<RecyclerView>(R.id.rv_faq)
        waitUntil { list.adapter!!.itemCount == 3 }
        assertEquals(faqs, list.texts(R.id.tv_faq_content))

        main.type(R.id.et_search_faq, "exam")
        // The search runs on the keyboard's search action, not on typing.
        main.findViewById<EditText>(R.id.et_search_faq).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("When is the exam?"), list.texts(R.id.tv_faq_content))

        main.type(R.id.et_search_faq, "")
        main.findViewById<EditText>(R.id.et_search_faq).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.adapter!!.itemCount == 3 }
        main.click(R.id.btn_filter_faq)
        val (filter, started) = main.followForResult(FilterActivity::class.java)
        // The filter screen's answer is set directly; with the seeded data, this result leaves two
        // FAQs.
        filter.setResult(3002, Intent().putExtra("filter_results", "3"))
        main.receive(filter, started)
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("How do I study key terms?", "What are command terms?"), list.texts(R.id.tv_faq_content))

        // Calls the fragment as the row-tap callback, with the filtered list's second FAQ.
        tab.invoke((list.adapter as FaqAdapter).faqList[1])
        val details = main.follow(FaqDetailsActivity::class.java)
        assertEquals("What are command terms?", details.findViewById<TextView>(R.id.tv_faq_title).text.toString())
        // The answer is loaded as HTML data, not as a URL, so its text is checked in that data.
        val answer = shadowOf(details.findViewById<WebView>(R.id.wv_faq_description)).lastLoadDataWithBaseURL
        assertTrue(answer.data.contains("Words that tell you what to do."))
    }

    @Test
    fun premiumUserAsksAQuestionAndAnEmptyTitleIsRefused() {
        signIn("pia@example.com", "password1")
        // Offline no category comes, so typing leaves the button off.
        offline {
            val early = launch(AskQuestionActivity::class.java)
            early.type(R.id.et_question_title, "Is there a practice exam?")
            early.type(R.id.et_question_details, "Some details")
            // The button stays disabled even with both fields filled.
            assertFalse(early.findViewById<View>(R.id.btn_ask_question).isEnabled)
        }
        val (main, _) = faqTab()
        val list = main.findViewById<RecyclerView>(R.id.rv_faq)
        waitUntil { list.adapter!!.itemCount == 3 }
        main.click(R.id.btn_goto_ask_question)
        val (ask, started) = main.followForResult(AskQuestionActivity::class.java)
        // The two categories come from the server; until they arrive, the form cannot be sent.
        waitUntil { ask.findViewById<android.widget.Spinner>(R.id.spinner_category).adapter?.count == 2 }

        ask.type(R.id.et_question_details, "Some details")
        // The counter shows characters: "Some details" is 12.
        assertEquals("12", ask.findViewById<TextView>(R.id.tv_word_count).text.toString())
        ask.click(R.id.btn_ask_question)
        assertEquals("Please enter FAQ title", ask.dialogMessage())
        // The first dialog is dismissed, or the next dialogMessage would find it again under the
        // same "dialog" tag.
        ask.supportFragmentManager.findFragmentByTag("dialog")!!.let { (it as androidx.fragment.app.DialogFragment).dismiss() }
        shadowOf(Looper.getMainLooper()).idle()

        ask.type(R.id.et_question_title, "Is there a practice exam?")
        ask.click(R.id.btn_ask_question)
        assertEquals("Your question has been submitted.", ask.dialogMessage())
        ask.dialogPositive()
        // Confirming success sets result 2001 on the ask screen.
        assertEquals(2001, shadowOf(ask).resultCode)
        main.receive(ask, started)
        // After the result arrives the list reloads with the new question, 3 becoming 4 rows.
        waitUntil { list.adapter!!.itemCount == 4 }
        assertTrue(list.texts(R.id.tv_faq_content).contains("Is there a practice exam?"))
    }

    @Test
    fun basicUserIsOfferedTheUpgradeInstead() {
        signIn("ben@example.com", "password2")
        val ask = launch(AskQuestionActivity::class.java)
        waitUntil { ask.findViewById<android.widget.Spinner>(R.id.spinner_category).adapter?.count == 2 }
        ask.type(R.id.et_question_title, "Is there a practice exam?")
        ask.type(R.id.et_question_details, "Some details")
        ask.click(R.id.btn_ask_question)
        // Ben's Basic plan gets the upgrade offer instead of a submitted question.
        assertEquals("Want to ask questions? Upgrade to our premium version!", ask.dialogMessage())
        ask.dialogPositive()
        // Confirming the offer sets result 115 and finishes the screen.
        assertEquals(115, shadowOf(ask).resultCode)
        assertTrue(ask.isFinishing)
    }

    @Test
    fun flashCardsFlipToggleAndReloadAfterTheExplanation() {
        signIn("pia@example.com", "password1")
        val cards = launch(FlashCardsActivity::class.java)
        val list = cards.findViewById<RecyclerView>(R.id.rv_flash_cards)
        waitUntil { list.adapter!!.itemCount == 3 }
        // The three seeded cards show their fronts in name order.
        assertEquals(listOf("Incidence", "Life expectancy", "Morbidity"), list.texts(R.id.tv_flash_card_front_content))

        val card = list.getChildAt(0)
        val flip = card.findViewById<EasyFlipView>(R.id.flipView_flash_cards)
        // One tap (down, then up) flips the card once; the next flips it back.
        fun tap(): Int {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val now = SystemClock.uptimeMillis()
                // A touch at (1, 1) inside the card's flip view.
                flip.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
            }
            // Advances the clock by a second so the flip animation completes before visibility is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            return card.findViewById<View>(R.id.cl_flash_card_back_base).visibility
        }
        assertEquals(View.VISIBLE, tap())
        assertEquals(View.GONE, tap())

        card.findViewById<CheckBox>(R.id.chk_my_glossary_front).performClick()
        // The back checkbox follows the front one, since both show the same saved state.
        waitUntil { card.findViewById<CheckBox>(R.id.chk_my_glossary_back).isChecked }
        val reloaded = launch(FlashCardsActivity::class.java).findViewById<RecyclerView>(R.id.rv_flash_cards)
        waitUntil { reloaded.adapter!!.itemCount == 3 }
        // A new screen loads the first card already ticked, so the tick was saved on the server.
        assertTrue(reloaded.getChildAt(0).findViewById<CheckBox>(R.id.chk_my_glossary_front).isChecked)

        // The card's "more" link opens the explanation screen, where ticking the already-ticked
        // card unticks it.
        cards.toggleIn { card.findViewById<TextView>(R.id.tv_more_front).performClick() }
        waitUntil { list.adapter!!.itemCount == 3 && !list.texts(R.id.tv_flash_card_front_content).isEmpty() }
        // After the list reloads, the first card is shown unticked.
        assertFalse(list.getChildAt(0).findViewById<CheckBox>(R.id.chk_my_glossary_front).isChecked)
    }
}
