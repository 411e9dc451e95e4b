/*
 * Shows a list of study designs in a RecyclerView, one item_resources row per item with its name,
 * and passes the tapped item to the supplied callback. addStudyDesignList appends items and
 * rebuilds a parallel list of upper-cased first letters. isHeader and getHeaderForCurrentPosition
 * read that letter list by position to decide where an alphabetical section starts and which
 * letter it shows, using the letters from the most recent append.
 */
package au.com.mivalix.app.presentation.glossary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DStudyDesign
import au.com.mivalix.presentation.extensions.inflate

class StudyDesignAdapter(
    val studyDesignList: MutableList<DStudyDesign>,
    val onClickListener: (DStudyDesign) -> Unit
) : RecyclerView.Adapter<StudyDesignAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(position: Int) {
            // The item is read from the shared list at bind time, so the row reflects the list as
            // it stands then; a null name leaves the text null.
            val design = studyDesignList[position]

            itemView.findViewById<TextView>(R.id.tv_resource_name).text =
                design.name?.capitalize() ?: design.name
            itemView.setOnClickListener {
                onClickListener.invoke(design)
            }
        }
    }

    // Upper-cased first letter of each item's name, used to decide section headers
    private var headers = mutableListOf<Char>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.item_resources
            )
        )
    }

    override fun getItemCount(): Int {
        return studyDesignList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun addStudyDesignList(list: List<DStudyDesign>) {
        studyDesignList.addAll(list)
        // Letters are rebuilt from the whole list, old and new items, so positions keep lining up
        // after each append.
        headers.clear()
        studyDesignList.forEach { study ->
            val header = study.name?.get(0)
            if (header != null) {
                headers.add(header.toUpperCase())
            }
        }
        notifyDataSetChanged()
    }

    fun clear() {
        studyDesignList.clear()
        notifyDataSetChanged()
    }

    fun isHeader(position: Int): Boolean {
        // NO_POSITION and positions past the collected letters never count as headers.
        if (position == RecyclerView.NO_POSITION) {
            return false
        }
        if (position >= headers.size) {
            return false
        }
        when (position) {
            0 -> {
                return true
            }
            else -> {
                // A position starts a section when its letter differs from the one before it, e.g.
                // letters A, A, B give true, false, true.
                return headers[position - 1] != headers[position]
            }
        }
    }

    fun getHeaderForCurrentPosition(position: Int): String {
        val size = studyDesignList.size
        // Positions outside the list, including NO_POSITION (-1), give an empty string.
        return if (position in 0 until size) {
            headers[position].toString()
        } else {
            ""
        }
    }
}
