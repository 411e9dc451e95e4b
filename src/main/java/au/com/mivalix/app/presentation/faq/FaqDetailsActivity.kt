/*
 * Shows one FAQ taken from the intent extra under Constant.FAQ_DATA. Its title goes into a text
 * view and its HTML details into a WebView with a transparent background and fixed font settings.
 * The layout must be set before init, since init reaches the views directly. If the extra is
 * missing, the title is blank and the WebView stays empty.
 */
package au.com.mivalix.app.presentation.faq

import android.graphics.Color
import android.os.Bundle

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DFaqs
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.extensions.setActionBar

import kotlinx.android.synthetic.main.activity_faq_details.*

class FaqDetailsActivity : BaseActivity() {

    private var faq: DFaqs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq_details)
        init()
        setUpToolbar()
    }

    private fun init() {

        faq = intent.getParcelableExtra(Constant.FAQ_DATA)
        tv_faq_title.text = faq?.title
        // Transparent so the activity's own background shows behind the HTML.
        wv_faq_description.setBackgroundColor(Color.TRANSPARENT)
        wv_faq_description.settings.run {

            defaultFontSize = 14
            standardFontFamily = "heebo_regular"
        }
        // A FAQ without details leaves the WebView unloaded.
        faq?.details?.let { details ->

            // With a base URL the HTML is taken as it is, so '#' and '%' in it stay text.
            wv_faq_description.loadDataWithBaseURL(null, details, "text/html", "UTF-8", null)
        }
    }

    // The toolbar is set up only when the activity has a support action bar.
    private fun setUpToolbar() {
        supportActionBar?.let { actionBar ->
            actionBar.setActionBar(
                this,
                getString(R.string.title_view_question),
                true,
                true
            )
        }
    }
}
