/*
 * Shows glossary entries in a RecyclerView, using each entry's name or title as its label, and
 * passes a tapped entry to the click callback. Next to the list it keeps headers, which holds the
 * upper-cased first letter of each entry and is rebuilt on every addGlossaryList call. isHeader
 * and getHeaderForCurrentPosition read that list to find where a new letter begins and which
 * letter applies at a position.
 */
package au.com.mivalix.app.presentation.glossary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.presentation.extensions.inflate

class GlossaryAdapter(
    val glossaryList: MutableList<DGlossary>,
    val onClickListener: (glossary: DGlossary) -> Unit
) : RecyclerView.Adapter<GlossaryAdapter.ViewHolder>() {
    // Upper-cased first letter of each entry, used to detect section headers
    private var headers: ArrayList<Char> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_resources))

    override fun getItemCount(): Int =
        glossaryList.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * New items are appended, and then headers is rebuilt from the whole list rather than only the
     * new items.
     */
    fun addGlossaryList(list: List<DGlossary>) {
        glossaryList.addAll(list)
        headers.clear()
        for (glossary in glossaryList) {
            // The name's first character is preferred, with the title's first character used when
            // the name is null; an entry with both null adds no letter.
            val char = glossary.name?.get(0) ?: glossary.title?.get(0)
            char?.let { headers.add(it.uppercaseChar()) }

        }
        notifyDataSetChanged()
    }

    fun clear() {
        glossaryList.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(position: Int) {
            glossaryList[position].apply {
                // The name is capitalized for display, and the title is shown when the name is
                // null.
                itemView.findViewById<TextView>(R.id.tv_resource_name).text =
                    name?.capitalize() ?: title
                itemView.setOnClickListener {
                    onClickListener(this)
                }
            }
        }
    }

    /**
     * Returns true where the letter differs from the previous position's letter; for headers [A,
     * A, B], positions 0 and 2 are headers and 1 is not.
     */
    fun isHeader(position: Int): Boolean {
        if (position == RecyclerView.NO_POSITION)
            return false
        if (position >= headers.size) {
            return false
        }
        if (position == 0) {
            return true
        } else if (headers[position - 1] != headers[position]) {
            return true
        }
        return false
    }

    /**
     * An out-of-range position yields an empty string instead of throwing.
     */
    fun getHeaderForCurrentPosition(position: Int): String {
        val size = headers.size
        return if (position in 0 until size) {
            headers[position].toString()
        } else {
            ""
        }
    }
}
