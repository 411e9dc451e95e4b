/*
 * Drives the glossary screens under Robolectric against the Backend rule's stub server. Tests
 * reach the lists through the main tab, GlossaryActivity, MyGlossaryActivity and
 * ViewGlossaryActivity, then check row names, the letter index, filters, paging and favourites. A
 * filter choice comes back from FilterActivity as an Intent extra with result code 3002, and the
 * waiting screen is given it with receive. Some favourites are set straight through use cases
 * taken from the Koin context, so the checks cover both what the screens show and what those use
 * cases report afterwards.
 */
package au.com.mivalix.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import au.com.mivalix.app.domain.model.DCategory
import au.com.mivalix.app.presentation.filter.FilterActivity
import au.com.mivalix.app.presentation.filter.FilterAdapter
import au.com.mivalix.app.presentation.filter.FilterSubAdapter
import au.com.mivalix.app.presentation.glossary.GlossaryViewModel
import au.com.mivalix.app.presentation.glossary.GlossaryActivity
import au.com.mivalix.app.presentation.glossary.GlossaryAdapter
import au.com.mivalix.app.presentation.glossary.GlossaryFragment
import au.com.mivalix.app.presentation.glossary.my_glossary.MyGlossaryActivity
import au.com.mivalix.app.presentation.glossary.view_glossary.ViewGlossaryActivity
import au.com.mivalix.app.presentation.main.MainActivity
import au.com.mivalix.app.domain.usecase.FlashCardUseCase
import au.com.mivalix.app.domain.usecase.GlossaryUseCase
import au.com.mivalix.app.domain.usecase.KeyActionUseCase
import au.com.mivalix.click
import au.com.mivalix.follow
import au.com.mivalix.dialogMessage
import au.com.mivalix.followForResult
import au.com.mivalix.launch
import au.com.mivalix.offline
import au.com.mivalix.scrollDown
import au.com.mivalix.receive
import au.com.mivalix.signIn
import au.com.mivalix.Backend
import au.com.mivalix.texts
import au.com.mivalix.toggleIn
import au.com.mivalix.waitUntil
import com.alphabetik.Alphabetik
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlossaryJobsTest {
    @get:Rule
    val backend = Backend()
    /**
     * Every term the signed-in account sees unfiltered, in the exact order the list must show.
     * Positions 0 to 4 each start a new letter, and Prevalence and Propose share P.
     */
    private val all = listOf("Adolescence", "Burden of disease", "Health status", "Morbidity", "Outline", "Prevalence", "Propose", "Social justice", "Wellbeing")
    /**
     * Read again on every access from Koin's standalone context, so each use goes to the context
     * that is current at that moment.
     */
    private val koin get() = org.koin.standalone.StandAloneContext.koinContext

    @Before
    fun start() {
        // Every test here runs signed in as this account, and the expected lists are the ones this
        // account gets.
        signIn("pia@example.com", "password1")
    }

    /**
     * Gives the tv_resource_name text of each row, in row order, as read by texts.
     */
    private fun RecyclerView.names() = texts(R.id.tv_resource_name)

    /** Taps a letter on the index and gives the position the list was asked to scroll to, or null. */
    private fun tapLetter(index: Alphabetik, list: RecyclerView, letter: String): Int? {
        // Stays null unless the click makes the list start a smooth scroll. A null result is how a
        // letter with no matching term shows.
        var target: Int? = null
        // Each call installs a fresh layout manager that records the scroll target instead of
        // scrolling. Because of this, one tap's target never carries into the next call.
        list.layoutManager = object : LinearLayoutManager(list.context) {
            override fun startSmoothScroll(smoothScroller: RecyclerView.SmoothScroller) {
                target = smoothScroller.targetPosition
            }
        }
        (0 until index.childCount).map { index.getChildAt(it) as TextView }.first { it.text == letter }.performClick()
        return target
    }

    /**
     * Opens MainActivity and switches the bottom bar to the glossary item. It idles the main
     * looper so the fragment transaction has run before fl_main is read. The cast fails if any
     * other fragment is shown there.
     */
    private fun glossaryTab(): Pair<MainActivity, GlossaryFragment> {
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_glossary
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.findFragmentById(R.id.fl_main) as GlossaryFragment
    }

    @Test
    fun glossaryTabListsAToZJumpsByLetterAndFilters() {
        val (main, tab) = glossaryTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_glossary)
        val adapter = list.adapter as GlossaryAdapter
        // Waiting for all nine rows keeps the later checks from reading a list that is only partly
        // loaded.
        waitUntil { adapter.itemCount == all.size }
        assertEquals(all, list.names())
        // Position 3 holds Morbidity, so the header reported for that position is M.
        assertEquals("M", adapter.getHeaderForCurrentPosition(3))
        // Adolescence, Burden of disease, Health status, Morbidity and Outline each begin a new
        // letter, so each of the first five rows is a header.
        assertTrue((0..4).all { adapter.isHeader(it) })
        val index = tab.requireView().findViewById<Alphabetik>(R.id.alphaSectionIndex)
        // M maps to Morbidity at 3 and A maps to Adolescence at 0. No term starts with Z, so that
        // tap starts no scroll and gives null.
        assertEquals(3, tapLetter(index, list, "M"))
        assertEquals(0, tapLetter(index, list, "A"))
        assertEquals(null, tapLetter(index, list, "Z"))

        main.click(R.id.btn_glossary_filter)
        val (filter, started) = main.followForResult(FilterActivity::class.java)
        // The glossary asks for its filter with an extra whose value is the same string as its
        // key.
        assertEquals("filter_glossary_results", started.getStringExtra("filter_glossary_results"))
        // The test returns category 12 as the chosen filter, in the same shape the filter screen
        // itself returns at the end of the filter test below.
        filter.setResult(3002, Intent().putExtra("filter_results", "12"))
        main.receive(filter, started)
        waitUntil { adapter.itemCount == 2 }
        // Under that filter only two of the nine terms remain, still in A to Z order.
        assertEquals(listOf("Morbidity", "Wellbeing"), list.names())
        // The clear bar shows only while a filter is applied. It hides again once the full list is
        // back.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.clear_wrapper).visibility)
        // After the reload, letters point into the new list.
        assertEquals(1, tapLetter(index, list, "W"))

        // Clearing drops the filter and reloads all nine terms.
        main.click(R.id.tv_clear)
        waitUntil { adapter.itemCount == all.size }
        assertEquals(View.GONE, main.findViewById<View>(R.id.clear_wrapper).visibility)
    }

    @Test
    fun commandTermsAndKeyTermsListFilterAndShowTheirInfo() {
        // Each case holds the action the screen opens with, its full term list, and a filter id
        // paired with the terms that id keeps.
        val cases = listOf(
            Triple("glossary_command_terms", listOf("Analyse", "Compare", "Describe", "Evaluate", "Explain"), "21" to listOf("Explain")),
            Triple("glossary_study_design", listOf("Equity", "Health literacy", "Sustainability"), "12" to listOf("Equity"))
        )
        for ((action, names, filtered) in cases) {
            // A fresh screen is launched per case, so one action's list and filter never carry
            // into the other.
            val screen = launch(GlossaryActivity::class.java, Intent().setAction(action))
            val list = screen.findViewById<RecyclerView>(R.id.rv_glossary)
            waitUntil { list.adapter!!.itemCount == names.size }
            assertEquals(names, list.names())
            // The first term sits at position 0, so tapping its first letter must scroll to 0.
            assertEquals(0, tapLetter(screen.findViewById(R.id.alphaSectionIndex), list, names[0].take(1)))

            screen.click(R.id.btn_glossary_filter)
            val (filter, started) = screen.followForResult(FilterActivity::class.java)
            filter.setResult(3002, Intent().putExtra("filter_results", filtered.first))
            screen.receive(filter, started)
            waitUntil { list.adapter!!.itemCount == filtered.second.size }
            assertEquals(filtered.second, list.names())

            // The info icon shows for both actions. Each action has its own info text, filled in
            // with the year label, and that text appears as the dialog message after the tap.
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_glossary).visibility)
            screen.click(R.id.iv_glossary)
            val info = if (action == "glossary_command_terms") au.com.mivalix.R.string.key_action_info else au.com.mivalix.R.string.key_term_info
            assertEquals(screen.getString(info, screen.getString(au.com.mivalix.R.string.year_label)), screen.dialogMessage())
        }
    }

    @Test
    fun commandTermsPageOnFromWhereTheyStoppedWhenTheNetworkComesBack() {
        val screen = launch(GlossaryActivity::class.java, Intent().setAction("glossary_command_terms"))
        val list = screen.findViewById<RecyclerView>(R.id.rv_glossary)
        waitUntil { list.adapter!!.itemCount == 5 }
        // The page size is shrunk to 2 on the screen's own ViewModel and the list is then
        // reloaded. This makes paging visible with only five terms.
        ViewModelProvider(screen)[GlossaryViewModel::class.java].perPage = 2
        screen.receive(screen)
        waitUntil { list.adapter!!.itemCount == 2 }
        // A scroll made offline must not lose its page. The next scroll online has to fetch page
        // two, so the list grows to exactly the first four terms, with none skipped or repeated.
        offline { list.scrollDown() }
        list.scrollDown()
        waitUntil { list.adapter!!.itemCount == 4 }
        assertEquals(listOf("Analyse", "Compare", "Describe", "Evaluate"), list.names())
    }

    @Test
    fun tickingATermAddsItToMyGlossaryAndRemovingItThereUnticksItOnReturn() {
        val (main, tab) = glossaryTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_glossary)
        val adapter = list.adapter as GlossaryAdapter
        waitUntil { adapter.itemCount == all.size }
        // Index 2 is Health status. Invoking the fragment with it ticks that term, and the wait
        // after expects the full list back with that row favourited.
        main.toggleIn { tab.invoke(adapter.glossaryList[2]) }
        waitUntil { adapter.itemCount == all.size && adapter.glossaryList[2].isFavorited == true }

        main.click(R.id.btn_go_to_my_glossary)
        val mine = main.follow(MyGlossaryActivity::class.java)
        val rows = mine.findViewById<RecyclerView>(R.id.rv_my_glossary)
        // My glossary shows only the one term that was ticked.
        waitUntil { rows.adapter!!.itemCount == 1 }
        assertEquals(listOf("Health status"), rows.names())
        // Unticking the term there empties the list.
        mine.toggleIn { it.invoke((rows.adapter as GlossaryAdapter).glossaryList[0]) }
        waitUntil { rows.adapter!!.itemCount == 0 }

        // Back on the tab, the list is loaded once more, and once, without the tick.
        main.receive(mine)
        waitUntil { adapter.glossaryList.getOrNull(2)?.isFavorited == false }
        // The pause gives any further reload time to arrive before the names are compared. A
        // doubled or stale list would then fail the check.
        Thread.sleep(300)
        assertEquals(all, list.names())
    }

    @Test
    fun myGlossaryListsEveryKindAddedAndRemovingUnticksItWhereItCameFrom() {
        // Ticks are made straight through the use cases: two glossary terms, one key action and
        // one flash card. This lets my glossary be tested without going through the other screens.
        koin.get<GlossaryUseCase>().toggleGlossary(1).blockingGet()
        koin.get<GlossaryUseCase>().toggleGlossary(4).blockingGet()
        koin.get<KeyActionUseCase>().toggleKeyAction(2).blockingGet()
        koin.get<FlashCardUseCase>().toggleFlashCard(3).blockingGet()
        val mine = launch(MyGlossaryActivity::class.java)
        val rows = mine.findViewById<RecyclerView>(R.id.rv_my_glossary)
        waitUntil { rows.adapter!!.itemCount == 4 }
        // All three kinds appear together in one list, with Compare, the key action, third.
        assertEquals(listOf("Adolescence", "Burden of disease", "Compare", "Incidence"), rows.names())

        // Removing row 2, which is Compare, must also untick it where key actions are kept. The
        // lookup after checks this.
        mine.toggleIn { it.invoke((rows.adapter as GlossaryAdapter).glossaryList[2]) }
        waitUntil { rows.adapter!!.itemCount == 3 }
        assertEquals(listOf("Adolescence", "Burden of disease", "Incidence"), rows.names())
        val compare = koin.get<KeyActionUseCase>().getKeyAction(null, null, 1, 15).blockingGet().payload!!.first { it.name == "Compare" }
        assertEquals(false, compare.isFavorited)
    }

    @Test
    fun filterScreenShowsTheRightCategoriesSelectsGroupsAndReturnsIds() {
        // Opened in FAQ mode with 3 already chosen, the screen ticks Study tips only.
        val faq = launch(FilterActivity::class.java, Intent().putExtra("filter_faq_results", "filter_faq_results").putExtra("filter_results", "3"))
        val faqList = faq.findViewById<RecyclerView>(R.id.rv_resource_filters)
        waitUntil { faqList.adapter!!.itemCount == 2 }
        assertEquals(listOf("Study tips", "Exams"), faqList.texts(R.id.tv_resource_filter_title))
        val boxes = (0..1).map { faqList.getChildAt(it).findViewById<CheckBox>(R.id.chk_resource_filter) }
        assertEquals(listOf(true, false), boxes.map { it.isChecked })
        // Clicking both boxes flips each one: Study tips becomes unticked and Exams ticked, so the
        // returned ids become 4.
        boxes.forEach { it.performClick() }
        faq.click(R.id.btn_filter)
        assertEquals("4", shadowOf(faq).resultIntent.getStringExtra("filter_results"))

        val filter = launch(FilterActivity::class.java, Intent().putExtra("filter_glossary_results", "filter_glossary_results"))
        val list = filter.findViewById<RecyclerView>(R.id.rv_resource_filters)
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Health and wellbeing", "Human development"), list.texts(R.id.tv_resource_filter_title))
        // Only the first group's box is clicked, yet the result below lists that group's id
        // followed by two more.
        list.getChildAt(0).findViewById<CheckBox>(R.id.chk_resource_filter).performClick()
        val subs = list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_sub_filters)
        subs.visibility = View.VISIBLE
        filter.click(R.id.btn_filter)
        assertEquals(3002, shadowOf(filter).resultCode)
        assertEquals("1, 11, 12", shadowOf(filter).resultIntent.getStringExtra("filter_results"))

        // Reopened with those ids and then cleared, the screen returns an empty id string.
        val again = launch(FilterActivity::class.java, Intent().putExtra("filter_glossary_results", "x").putExtra("filter_results", "1, 11, 12"))
        waitUntil { again.findViewById<RecyclerView>(R.id.rv_resource_filters).adapter!!.itemCount == 2 }
        again.click(R.id.tv_clear_filters)
        assertEquals("", shadowOf(again).resultIntent.getStringExtra("filter_results"))

        // A row reused for another category leaves the first one, its sub-categories and its open
        // state as they were.
        val open = DCategory(id = 1, isSelected = true, isOpen = true, subCategories = listOf(DCategory(id = 11, isSelected = true)))
        // Category 1 is open and selected, with a selected child. Category 2 is closed, with one
        // unselected child. One row is bound to category 1 and then reused for category 2.
        val groups = FilterAdapter(filter, mutableListOf(open, DCategory(id = 2, subCategories = listOf(DCategory(id = 21)))), 4)
        val group = groups.createViewHolder(list, 1)
        groups.bindViewHolder(group, 0)
        groups.bindViewHolder(group, 1)
        // Rebinding the row must not write its new state back into category 1 or its child.
        assertEquals(listOf(true, true), listOf(open.isSelected, open.subCategories!![0].isSelected))
        // Category 2 is not open, so the reused row hides its sub list.
        assertEquals(View.GONE, group.itemView.findViewById<View>(R.id.rv_sub_filters).visibility)
        val children = FilterSubAdapter(filter, mutableListOf(DCategory(id = 11, isSelected = true), DCategory(id = 12)))
        val child = children.createViewHolder(list, 0)
        children.bindViewHolder(child, 0)
        // Reusing the child row for id 12 must leave id 11 selected.
        children.bindViewHolder(child, 1)
        assertEquals(true, children.filterList[0].isSelected)
    }

    @Test
    fun viewGlossaryListsTheTermsOfItsAction() {
        // Each action lists its own two terms.
        for ((action, terms) in listOf("glossary_command_terms" to listOf("Outline", "Propose"), "glossary_study_design" to listOf("Prevalence", "Social justice"))) {
            val screen = launch(ViewGlossaryActivity::class.java, Intent().setAction(action))
            val list = screen.findViewById<RecyclerView>(R.id.rv_view_glossary)
            waitUntil { list.adapter!!.itemCount == 2 }
            assertEquals(terms, list.names())
        }
    }
}
