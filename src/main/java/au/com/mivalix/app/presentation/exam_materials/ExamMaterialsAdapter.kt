/*
 * Shows exam materials in a RecyclerView, each row with a rounded cover image and its description,
 * and hands the tapped item to the onClick callback. The adapter owns the mutable list, and each
 * row reads its item from it by position when bound. addList appends a batch and clear empties the
 * list, and both redraw every row.
 */
package au.com.mivalix.app.presentation.exam_materials

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DExamMaterial
import au.com.mivalix.presentation.extensions.dpToPx
import au.com.mivalix.presentation.extensions.inflate
import au.com.mivalix.presentation.extensions.loadImage

import kotlinx.android.synthetic.main.item_exam_materials.view.*

import kotlin.math.roundToInt

class ExamMaterialsAdapter(val list: MutableList<DExamMaterial>, val onClick: (DExamMaterial) -> Unit) : RecyclerView.Adapter<ExamMaterialsAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(position: Int) {

            val data = list[position]
            itemView.run {

                // Corner radius is 4 dp turned into pixels and rounded, so at a density of 2.75 it
                // becomes 11.0 and then 11 px.
                iv_em.loadImage(data.coverImageUrl, radius = 4.dpToPx().roundToInt())
                tv_desc.text = data.description

                // The listener is set again on every bind, so a recycled row reports its current
                // item, not the one it showed before.
                setOnClickListener {
                    onClick(data)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_exam_materials, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * Appends rather than replaces, so a new search needs clear first or old rows stay above the
     * new ones.
     */
    fun addList(list: List<DExamMaterial>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }
}
