/*
 * Backs the video RecyclerView with a mutable list it owns, binding each row's cover image and
 * description and reporting taps through onClick. Rows are only added through addList or removed
 * all at once through clear, and each of these refreshes the whole list.
 */
package au.com.mivalix.app.presentation.videos

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DPremiumVideo
import au.com.mivalix.presentation.extensions.dpToPx
import au.com.mivalix.presentation.extensions.inflate
import au.com.mivalix.presentation.extensions.loadImage
import kotlinx.android.synthetic.main.item_video.view.*
import kotlin.math.roundToInt

class VideosAdapter(
    val list: MutableList<DPremiumVideo>,
    val onClick: (DPremiumVideo) -> Unit
) : RecyclerView.Adapter<VideosAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_video, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun addList(list: MutableList<DPremiumVideo>) {
        this.list.addAll(list)
        // notifyDataSetChanged redraws every row, not only the appended ones.
        notifyDataSetChanged()
    }

    fun clear() {
        this.list.clear()
        notifyDataSetChanged()
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each bind reads the item at this position from the shared list and sets a new click
         * listener for that item, so recycled rows report the right video.
         */
        fun onBind(position: Int) {
            val data = list[position]
            // The corner radius is 4 dp converted to pixels and rounded to a whole pixel count.
            itemView.iv_video.loadImage(data.coverImageUrl, radius = dpToPx(4).roundToInt())
            itemView.tv_desc.text = data.description
            itemView.setOnClickListener {
                onClick(data)
            }
        }
    }
}
