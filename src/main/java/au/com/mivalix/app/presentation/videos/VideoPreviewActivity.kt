/*
 * Hides the action bar, plays the URL passed in EXTRA_URL, and hides the pb_video spinner once the
 * video is ready.
 */
package au.com.mivalix.app.presentation.videos

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import au.com.mivalix.app.R
import au.com.mivalix.core.base.BaseActivity

/**
 * Plays a video from its URL, with the standard media controls.
 */
class VideoPreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_preview)
        supportActionBar?.hide()
        val player = findViewById<VideoView>(R.id.pv_video_player)
        // Anchoring the controller to the player places the controls over it.
        player.setMediaController(MediaController(this).also { it.setAnchorView(player) })
        // Playback starts only after preparation; until then pb_video stays visible.
        player.setOnPreparedListener { findViewById<View>(R.id.pb_video).visibility = View.GONE; player.start() }
        player.setVideoURI(Uri.parse(intent.getStringExtra(EXTRA_URL)))
    }

    companion object {
        const val EXTRA_URL = "video_url"

        /**
         * Builds the intent with the URL under EXTRA_URL, the key that onCreate reads.
         */
        fun startVideoActivity(context: Context, url: String) {
            context.startActivity(Intent(context, VideoPreviewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
