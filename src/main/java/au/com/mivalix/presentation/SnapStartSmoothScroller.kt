/*
 * Smooth scroller that ends a vertical scroll with the target item aligned to the top of the list,
 * rather than just scrolled into view.
 */
package au.com.mivalix.presentation

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapStartSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
