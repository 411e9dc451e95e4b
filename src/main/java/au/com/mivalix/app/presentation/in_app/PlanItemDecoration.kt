package au.com.mivalix.app.presentation.in_app

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.presentation.extensions.dpToPx

/**
 * Spaces the plan cards: 16dp at the sides and 8dp above and below each row.
 */
class PlanItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val side = 16.dpToPx().toInt()
        val gap = 8.dpToPx().toInt()
        outRect.set(side, gap, side, gap)
    }
}
