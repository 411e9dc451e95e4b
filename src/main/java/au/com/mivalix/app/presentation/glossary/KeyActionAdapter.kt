/*
 * Shows key actions by name in a RecyclerView and passes the tapped item to onClickListener. It
 * keeps a parallel list of upper-cased first letters, rebuilt on every append. isHeader and
 * getHeaderForCurrentPosition read that list so the screen can draw letter section headers.
 */
package au.com.mivalix.app.presentation.glossary

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DKeyAction
import au.com.mivalix.presentation.extensions.inflate
import kotlinx.android.synthetic.main.item_resources.view.tv_resource_name

class KeyActionAdapter(
    val keyActionList: MutableList<DKeyAction>,
    val onClickListener: (DKeyAction) -> Unit
) : RecyclerView.Adapter<KeyActionAdapter.ViewHolder>() {

    // Upper-cased first letter of each item's name, used for section headers
    private val headers = arrayListOf<Char>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyActionAdapter.ViewHolder {
        val view = parent.inflate(R.layout.item_resources)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return keyActionList.size
    }

    override fun onBindViewHolder(holder: KeyActionAdapter.ViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun addKeyActionList(list: List<DKeyAction>) {
        this.keyActionList.addAll(list)
        headers.clear()
        keyActionList.forEach {
            // Items with a null name add no letter, so headers can be shorter than keyActionList.
            it.name?.get(0)?.let { first -> headers.add(first.uppercaseChar()) }
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(position: Int) {
            val item = keyActionList[position]
            itemView.apply {
                tv_resource_name.text = item.name?.capitalize()
                setOnClickListener { onClickListener(item) }
            }
        }
    }

    fun clear() {
        keyActionList.clear()
        notifyDataSetChanged()
    }

    fun isHeader(position: Int): Boolean {
        if (position == RecyclerView.NO_POSITION)
            return false
        // Positions past the end of headers are never treated as headers.
        if (position >= headers.size)
            return false
        // A position starts a section when its letter differs from the one before: for "apple",
        // "Avocado", "beet" the letters are A, A, B, so positions 0 and 2 are headers and 1 is
        // not.
        return if (position == 0) true else {
            headers[position - 1] != headers[position]
        }
    }

    fun getHeaderForCurrentPosition(position: Int): String {
        val size = headers.size
        // Returns an empty string for any position outside headers instead of throwing.
        return if (position < 0 || size <= position) "" else headers[position].toString()
    }
}
