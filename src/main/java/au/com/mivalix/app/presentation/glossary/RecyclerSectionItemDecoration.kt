/*
 * Works in two passes: getItemOffsets pushes each section-starting row down by headerOffset, then
 * onDrawOver paints the headers into that gap after the rows are drawn. Both passes ask
 * sectionCallback by adapter position.
 */
package au.com.mivalix.app.presentation.glossary

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a letter header of headerOffset pixels above each row that starts a section; when sticky,
 * the current section's header stays at the top of the list.
 */
class RecyclerSectionItemDecoration(
    private val headerOffset: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    /**
     * getSectionHeader supplies the drawn text and, by equality with the last drawn title, decides
     * when a new header is due.
     */
    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): CharSequence?
    }

    private val background = Paint().apply { color = Color.parseColor("#EEEEEE") }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#0EC0D6")
        // Text is 60% of the band height: a headerOffset of 60 px gives 36 px text.
        textSize = headerOffset * 0.6f
        isFakeBoldText = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) outRect.top = headerOffset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        var previous: CharSequence? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val title = sectionCallback.getSectionHeader(position)
            // Draws only when the title differs from the last one drawn, and only on a section
            // start or, when sticky, on the first visible child.
            if (title == previous || !(sectionCallback.isSection(position) || (sticky && i == 0))) continue
            // Sticky mode clamps the band to the top: a child at top 20 with offset 60 gives
            // max(0, -40) = 0.
            val top = if (sticky) maxOf(0, child.top - headerOffset) else child.top - headerOffset
            c.drawRect(0f, top.toFloat(), parent.width.toFloat(), (top + headerOffset).toFloat(), background)
            // The text starts offset/2 from the left, with its baseline three quarters down the
            // band: offset 60 gives x 30 and baseline top + 45.
            c.drawText((title ?: "").toString(), headerOffset / 2f, top + headerOffset * 0.75f, text)
            previous = title
        }
    }
}
