/*
 * Walks the in-app plan flow under Robolectric. CoreActivity hands off to InAppFlowActivity, the
 * plan rows are read back, and store purchases are fed straight into the BillingClientLifeCycle
 * taken from Koin. Result codes and the user and token kept in SharedPreferences show what each
 * path leaves behind. CoreActivity is then given that result by hand, and the test checks which
 * screen it opens next. The stub server's purchaseCheck decides whether a fed purchase verifies.
 */
package au.com.mivalix.app

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.app.presentation.in_app.InAppFlowActivity
import au.com.mivalix.app.presentation.in_app.PlanAdapter
import au.com.mivalix.app.presentation.utils.google_billing.BillingClientLifeCycle
import au.com.mivalix.authentication.presentation.login.LoginActivity
import au.com.mivalix.click
import au.com.mivalix.core.CoreActivity
import au.com.mivalix.dialogMessage
import au.com.mivalix.follow
import au.com.mivalix.launch
import au.com.mivalix.layoutNow
import au.com.mivalix.presentation.Constant
import au.com.mivalix.signIn
import au.com.mivalix.Backend
import au.com.mivalix.type
import au.com.mivalix.waitUntil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InAppJobsTest {
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server
    private val koin get() = StandAloneContext.koinContext

    /**
     * Waits for rows and forces a layout so children exist. It then pairs each attached child's
     * tv_type text, or tv_title where tv_type is missing, with its btn_choose view, which is null
     * on rows without one. Rows not attached to the list are not read.
     */
    private fun InAppFlowActivity.rows(): List<Pair<String, View?>> {
        val list = findViewById<RecyclerView>(R.id.rv_plans)
        waitUntil { list.adapter!!.itemCount > 0 }
        layoutNow()
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            val text = (row.findViewById<TextView>(R.id.tv_type) ?: row.findViewById(R.id.tv_title)).text.toString()
            text to row.findViewById<View>(R.id.btn_choose)
        }
    }

    /** A store purchase, as Play Billing would report it. */
    private fun feedPurchase(sku: String) {
        // The token is built as token- plus the sku. This is exactly what the accepting
        // purchaseCheck in the last test compares against.
        val json = """{"productId":"$sku","purchaseToken":"token-$sku","purchaseState":1,"purchaseTime":1}"""
        koin.get<BillingClientLifeCycle>().onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(Purchase(json, "signature"))
        )
    }

    private fun upgradeFrom(asker: String): Pair<CoreActivity, InAppFlowActivity> {
        val core = launch(CoreActivity::class.java)
        // Drains the activity CoreActivity started on launch, so follow finds the plans screen it
        // opens next.
        shadowOf(core).nextStartedActivityForResult
        // The asker's action rides on the upgrade request and comes back on the screen
        // CoreActivity starts after a successful upgrade.
        shadowOf(core).callOnActivityResult(CoreActivity.REQUEST_HOME, CoreActivity.UPGRADE_PACKAGE, Intent().setAction(asker))
        return core to core.follow(InAppFlowActivity::class.java)
    }

    @Test
    fun aUserWithoutAPlanLandsOnThePlansAndIsAnsweredUnpaid() {
        val core = launch(CoreActivity::class.java)
        val login = core.follow(LoginActivity::class.java)
        login.type(au.com.mivalix.authentication.R.id.et_email, "nora@example.com")
        login.type(au.com.mivalix.authentication.R.id.et_password, "password3")
        login.click(au.com.mivalix.authentication.R.id.btn_sign_in)
        waitUntil { login.isFinishing }
        shadowOf(core).callOnActivityResult(CoreActivity.REQUEST_AUTHENTICATION, shadowOf(login).resultCode, null)
        // For this account, core opens the plans list after the login result.
        val plans = core.follow(InAppFlowActivity::class.java)
        val rows = plans.rows()
        assertEquals(listOf("Basic", "Premium"), rows.map { it.first })
        rows[1].second!!.performClick()
        // Choosing Premium here does not lead to a purchase; a toast says it is not available.
        assertEquals("Not available. Please try again", ShadowToast.getTextOfLatestToast())

        plans.onBackPressed()
        waitUntil { plans.isFinishing }
        // Backing out of the plans fails the login and leaves no token stored. Given that result,
        // core starts LoginActivity again.
        assertEquals(CoreActivity.LOGIN_FAILED, shadowOf(plans).resultCode)
        assertEquals(null, koin.get<SharedPreferences>().getString(Constant.PREF_TOKEN, null))
        shadowOf(core).callOnActivityResult(CoreActivity.REQUEST_PACKAGE_LIST, CoreActivity.LOGIN_FAILED, null)
        assertEquals(LoginActivity::class.java.name, shadowOf(core).nextStartedActivity.component?.className)
    }

    @Test
    fun upgradeModeShowsTheActivePlanAndTheUpgradeOrNoBuyButtons() {
        signIn("ben@example.com", "password2")
        val plans = upgradeFrom("to_more").second
        val basic = plans.rows()
        // In upgrade mode a Basic account sees the plans under two headings. Basic's own button is
        // hidden, and Premium's button reads Upgrade Plan.
        assertEquals(listOf("Active Plan", "Basic", "Upgrade Your Plan", "Premium"), basic.map { it.first })
        assertEquals("Upgrade Plan", (basic[3].second as TextView).text.toString())
        assertEquals(View.GONE, basic[1].second!!.visibility)
        // A row shown for Basic and reused for Premium shows Premium's button.
        val list = plans.findViewById<RecyclerView>(R.id.rv_plans)
        val adapter = list.adapter as PlanAdapter
        // One POST holder is bound to Basic at 1 and then reused for Premium at 3. It must show
        // the button again.
        val row = adapter.createViewHolder(list, PlanAdapter.POST)
        adapter.bindViewHolder(row, 1)
        adapter.bindViewHolder(row, 3)
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.btn_choose).visibility)

        signIn("pia@example.com", "password1")
        val premium = upgradeFrom("to_more").second.rows()
        // For a Premium account every choose button is hidden.
        assertEquals(listOf("Basic", "Active Plan", "Premium"), premium.map { it.first })
        assertTrue(premium.mapNotNull { it.second }.all { it.visibility == View.GONE })
    }

    @Test
    fun aPurchaseTheServerCannotVerifyShowsTheError() {
        signIn("ben@example.com", "password2")
        val plans = upgradeFrom("to_more").second
        plans.rows()
        // No purchaseCheck is set in this test, and the purchase is not verified. The error dialog
        // shows, and the stored user stays not premium.
        feedPurchase("inapp_upgrade_to_premium")
        assertEquals("The purchase could not be verified.", plans.dialogMessage())
        assertTrue(koin.get<SharedPreferences>().getString(Constant.PREF_USER, "")!!.contains("\"is_premium\":false"))
    }

    @Test
    fun aVerifiedUpgradeIsStoredAndReturnsToWhereItWasAskedFor() {
        // Accepts only tokens built the way feedPurchase builds them.
        server.purchaseCheck = { token, product -> token == "token-$product" }
        signIn("ben@example.com", "password2")
        val (core, plans) = upgradeFrom("to_more")
        plans.rows()
        feedPurchase("inapp_upgrade_to_premium")
        waitUntil { plans.isFinishing }
        assertEquals(CoreActivity.UPGRADE_PACKAGE_SUCCESSFUL, shadowOf(plans).resultCode)
        assertTrue(koin.get<SharedPreferences>().getString(Constant.PREF_USER, "")!!.contains("\"is_premium\":true"))
        shadowOf(core).callOnActivityResult(CoreActivity.REQUEST_PACKAGE_UPGRADE, CoreActivity.UPGRADE_PACKAGE_SUCCESSFUL, null)
        // Core starts an activity carrying the action that upgradeFrom passed in.
        assertEquals("to_more", shadowOf(core).nextStartedActivity.action)
    }
}
