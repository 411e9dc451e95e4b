/*
 * Adds dp-based spacing around every RecyclerView item, converting each value to pixels with
 * dpToPx and truncating to Int. When onlyTopAndBottom is not -1, it replaces the first item's top
 * and the last item's bottom, so the outer gaps can differ from the gaps between items.
 */
package au.com.mivalix.presentation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.presentation.extensions.dpToPx

class ItemSpaceDecoration(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0, val onlyTopAndBottom: Int = -1) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The base offsets apply to every item; the edge checks below may then overwrite top or
        // bottom.
        outRect.right = dpToPx(right).toInt()
        outRect.left = dpToPx(left).toInt()
        outRect.top = dpToPx(top).toInt()
        outRect.bottom = dpToPx(bottom).toInt()

        val position = parent.getChildAdapterPosition(view)
        // Index of the last item. For example, 5 items give 4; with no adapter it is -1.
        val totalCount = (parent.adapter?.itemCount ?: 0) - 1

        // With one item, position 0 is both first and last, so it takes both.
        if (onlyTopAndBottom != -1 && position == 0) {
            outRect.top = dpToPx(onlyTopAndBottom).toInt()
        }
        if (onlyTopAndBottom != -1 && position == totalCount) {
            outRect.bottom = dpToPx(onlyTopAndBottom).toInt()
        }
    }
}
