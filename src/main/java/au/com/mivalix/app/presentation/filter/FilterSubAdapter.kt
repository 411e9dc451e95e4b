/*
 * Shows a flat list of sub-categories with one checkbox row each, and writes each tick straight
 * into that category's isSelected. The group row in FilterAdapter builds a fresh instance on each
 * bind and calls selectAll or deSelectAll when the group box changes. Both methods change every
 * item first and then redraw the whole list.
 */
package au.com.mivalix.app.presentation.filter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DCategory
import au.com.mivalix.presentation.extensions.inflate
import au.com.mivalix.presentation.extensions.makeGone
import au.com.mivalix.presentation.extensions.makeVisible
import kotlinx.android.synthetic.main.item_sub_filters.view.*

class FilterSubAdapter(val context: Context, val filterList: MutableList<DCategory>) :
    RecyclerView.Adapter<FilterSubAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_sub_filters))
    }


    override fun getItemCount(): Int = filterList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    // Appends without checking for duplicates, so adding the same categories twice shows them
    // twice.
    fun addCategories(list: List<DCategory>) {
        filterList.addAll(list)
        notifyDataSetChanged()
    }

    // The redraw runs onBind for each row, and onBind clears the row listener before it sets
    // isChecked, so no row listener fires during a bulk change.
    fun selectAll() {
        filterList.forEach {
            it.isSelected = true
        }
        notifyDataSetChanged()
    }

    fun deSelectAll() {
        filterList.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(position: Int) {
            val category = filterList[position]
            itemView.tv_resource_filter_title.text = category.name
            // The previous category's listener goes first, so ticking the box for this one leaves
            // that category as it was. A null selection shows as unchecked.
            itemView.chk_resource_filter.setOnCheckedChangeListener(null)
            itemView.chk_resource_filter.isChecked = category.isSelected ?: false
            itemView.chk_resource_filter.setOnCheckedChangeListener { _, isChecked ->
                category.isSelected = isChecked
            }
            // The divider is hidden only on the last row. With three items, position 2 hides it
            // and positions 0 and 1 show it. The else branch brings it back on a recycled row that
            // used to be last.
            if (position == filterList.size - 1) {
                itemView.vw_divider.makeGone()
            } else {
                itemView.vw_divider.makeVisible()
            }
        }

    }


}
