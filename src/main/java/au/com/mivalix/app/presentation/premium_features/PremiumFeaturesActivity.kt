/*
 * Shows a screen with a toolbar and two tappable layouts, each of which opens another screen.
 * onCreate must set the content view before ButterKnife.bind, because binding attaches the
 * @OnClick handler to views in that layout. The click method then picks the target activity from
 * the tapped view's id.
 */
package au.com.mivalix.app.presentation.premium_features

import android.content.Intent
import android.os.Bundle
import android.view.View
import au.com.mivalix.app.R
import au.com.mivalix.app.presentation.exam_materials.ExamMaterialsActivity
import au.com.mivalix.app.presentation.videos.VideosActivity
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.presentation.extensions.setActionBar
import butterknife.ButterKnife
import butterknife.OnClick

class PremiumFeaturesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_features)
        ButterKnife.bind(this)
        setToolbar()
    }

    private fun setToolbar() {
        supportActionBar?.setActionBar(this, getString(R.string.title_premium_features), true, true)
    }

    /**
     * Only these two ids reach click, so the when needs no other branch. A new target must be
     * added both here and as a branch below.
     */
    @OnClick(R.id.cl_exam_materials, R.id.cl_qr_videos)
    internal fun click(view: View) {
        when (view.id) {
            R.id.cl_qr_videos -> {
                startActivity(Intent(this, VideosActivity::class.java))
            }
            R.id.cl_exam_materials -> {
                startActivity(Intent(this, ExamMaterialsActivity::class.java))
            }
        }
    }
}
