/*
 * Signs in through AuthRepository, opens MainActivity from CoreActivity and checks that each
 * bottom bar item shows its fragment in fl_main and stays selected. The main looper is idled after
 * every change so fragment transactions have run before fl_main is read. The tab order ends on
 * Home right after More, which sets up the back step at the end.
 */
package au.com.mivalix.app

import android.os.Looper
import androidx.fragment.app.Fragment
import au.com.mivalix.app.presentation.faq.FaqFragment
import au.com.mivalix.app.presentation.glossary.GlossaryFragment
import au.com.mivalix.app.presentation.home.HomeFragment
import au.com.mivalix.app.presentation.main.MainActivity
import au.com.mivalix.app.presentation.more.MoreFragment
import au.com.mivalix.app.presentation.resource.ResourceFragment
import au.com.mivalix.authentication.domain.repository.AuthRepository
import au.com.mivalix.core.CoreActivity
import au.com.mivalix.follow
import au.com.mivalix.launch
import au.com.mivalix.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun afterSignInMainOpensOnHomeAndEachTabShowsItsScreen() {
        // The authentication module is loaded before its repository is fetched from Koin.
        au.com.mivalix.authentication.injectFeature()
        // Signing in through the repository skips the login screen, so core is followed straight
        // to MainActivity.
        StandAloneContext.koinContext.get<AuthRepository>().login("pia@example.com", "password1", "id", "Robolectric", "").blockingGet()
        val main = launch(CoreActivity::class.java).follow(MainActivity::class.java)
        val bar = main.findViewById<BottomNavigationView>(R.id.nav_view)
        fun shown(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fl_main)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is HomeFragment)

        val tabs = listOf(
            R.id.nav_resource to ResourceFragment::class.java,
            R.id.nav_glossary to GlossaryFragment::class.java,
            R.id.nav_faq to FaqFragment::class.java,
            R.id.nav_more to MoreFragment::class.java,
            R.id.nav_home to HomeFragment::class.java
        )
        // Order matters here. Home is selected last, right after More, and that is what the back
        // step below pops to.
        for ((item, screen) in tabs) {
            bar.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shown()!!.javaClass)
            assertEquals(item, bar.selectedItemId)
        }
        // Back from Home returns to More, and the bar follows.
        main.supportFragmentManager.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is MoreFragment)
        assertEquals(R.id.nav_more, bar.selectedItemId)
    }
}
