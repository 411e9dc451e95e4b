/*
 * Binds DResource titles into item_resources rows, and grows or empties the list in place. The
 * adapter changes the ArrayList it was given, so the caller's list changes with it.
 */
package au.com.mivalix.app.presentation.resource

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DResource
import au.com.mivalix.presentation.extensions.inflate

/**
 * Rows of resource titles; a tap hands the resource to onClick.
 */
class ResourcesAdapter(
    private val resources: ArrayList<DResource>,
    private val onClick: (DResource) -> Unit
) : RecyclerView.Adapter<ResourcesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_resource_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent.inflate(R.layout.item_resources))

    override fun getItemCount() = resources.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val resource = resources[position]
        holder.name.text = resource.title
        // The listener captures this position's resource; rebinding the holder replaces it.
        holder.itemView.setOnClickListener { onClick(resource) }
    }

    fun addResourceList(list: List<DResource>) {
        // Inserts after the current end: 10 rows plus 5 new ones notifies a range that starts at
        // 10 with length 5.
        val start = resources.size
        resources.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        resources.clear()
        notifyDataSetChanged()
    }
}
