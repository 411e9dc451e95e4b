package au.com.mivalix.app.presentation.filter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DCategory
import au.com.mivalix.presentation.extensions.inflate
import au.com.mivalix.presentation.extensions.makeGone
import au.com.mivalix.presentation.extensions.makeVisible
import kotlinx.android.synthetic.main.item_filters.view.*

class FilterAdapter(
    val context: Context,
    val filterList: MutableList<DCategory>,
    val filterViewType: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    // View type 0 gets a plain holder; any other value gets a group holder. Both inflate the same
    // layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ViewHolderNormal(parent.inflate(R.layout.item_filters))
            else -> ViewHolderGroup(parent.inflate(R.layout.item_filters))
        }
    }


    override fun getItemCount(): Int = filterList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderNormal -> holder.onBind(position)
            is ViewHolderGroup -> holder.onBind(position)
        }
    }


    // 0 for a plain category, 1 for a category that has sub-categories
    override fun getItemViewType(position: Int): Int {
        return if (filterList[position].subCategories.isNullOrEmpty()) 0 else 1
    }


    inner class ViewHolderNormal(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(position: Int) {

            val category = filterList[position]

            itemView.tv_resource_filter_title.text = category.name
            // The listener of the row's previous category goes first, so ticking the box for this
            // one leaves that category as it was. A null selection shows as unchecked.
            itemView.chk_resource_filter.setOnCheckedChangeListener(null)
            itemView.chk_resource_filter.isChecked = category.isSelected ?: false
            itemView.chk_resource_filter.setOnCheckedChangeListener { _, isChecked ->
                category.isSelected = isChecked
            }
        }

    }

    inner class ViewHolderGroup(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(position: Int) {

            val category = filterList[position]
            itemView.tv_resource_filter_title.text = category.name
            // The listener of the row's previous category goes first, so ticking the box for this
            // one leaves that category as it was. A null selection shows as unchecked.
            itemView.chk_resource_filter.setOnCheckedChangeListener(null)
            itemView.chk_resource_filter.isChecked = category.isSelected ?: false
            // The expand toggle is made visible only for filterViewType 4.
            if (filterViewType == 4) {
                itemView.ic_expand.makeVisible()
            }
            // Checking the group cascades to every sub-category. The cast relies on the
            // sub-adapter set below, which exists because group rows have non-empty
            // sub-categories.
            itemView.chk_resource_filter.setOnCheckedChangeListener { _, isChecked ->
                category.isSelected = isChecked
                if (isChecked) {
                    (itemView.rv_sub_filters.adapter as FilterSubAdapter).selectAll()
                } else {
                    (itemView.rv_sub_filters.adapter as FilterSubAdapter).deSelectAll()
                }

            }
            itemView.ic_expand.setOnCheckedChangeListener { _, isChecked ->
                category.isOpen = isChecked
                if (isChecked) {
                    itemView.rv_sub_filters.makeVisible()
                } else {
                    itemView.rv_sub_filters.makeGone()
                }
            }
            // performClick toggles the box, so the listener above sets isOpen and shows or hides
            // the list: an open category opens a closed row, and a closed one closes a row reused
            // from an open category.
            if (category.isOpen && !itemView.ic_expand.isChecked) {
                itemView.ic_expand.performClick()
            } else if (!category.isOpen && itemView.ic_expand.isChecked) {
                itemView.ic_expand.performClick()
            }

            category.subCategories?.let {
                itemView.rv_sub_filters.layoutManager = LinearLayoutManager(itemView.context)
                // The list is copied but holds the same DCategory objects, so selections reach
                // this row's items.
                itemView.rv_sub_filters.adapter = FilterSubAdapter(itemView.context, it.toMutableList())
            }
        }
    }


    // Appends rather than replaces, then redraws every row.
    fun addCategories(list: List<DCategory>) {
        filterList.addAll(list)
        notifyDataSetChanged()
    }


}
