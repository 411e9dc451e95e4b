/*
 * Shows plans in a RecyclerView, where each entry is either a plan card or, when its type is
 * blank, a section header. Plan cards render the type, the price and an HTML description in a
 * WebView, and pass button clicks to the two callbacks. The upgrade flag and the current user's
 * premium status decide whether the choose button is relabelled or hidden. Entries are only ever
 * appended through addList, which redraws the whole list.
 */
package au.com.mivalix.app.presentation.in_app

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DPlan
import au.com.mivalix.core.model.DUser
import au.com.mivalix.presentation.extensions.inflate
import au.com.mivalix.presentation.extensions.makeGone
import au.com.mivalix.presentation.extensions.makeVisible
import kotlinx.android.synthetic.main.item_plan.view.*
import kotlinx.android.synthetic.main.item_title.view.*

class PlanAdapter(
    val planList: MutableList<DPlan>,
    val upgrade: Boolean,
    val currentUser: DUser?,
    val callBackChoose: (DPlan) -> Unit,
    val callBackMore: (DPlan) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    // View type codes: getItemViewType returns SECTION for entries with a blank type and POST for
    // all others.
    companion object {
        const val POST = 0
        const val SECTION = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType != SECTION) {
            ViewHolder(parent.inflate(R.layout.item_plan, false))
        } else {
            ViewHolderTitle(parent.inflate(R.layout.item_title, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType != SECTION) {
            (holder as ViewHolder).onBind(position)
        } else {
            (holder as ViewHolderTitle).onBind(position)
        }
    }

    override fun getItemCount(): Int {
        return planList.size
    }

    // For example, a type of "" or "   " gives SECTION and a header row, while "Premium" gives
    // POST and a plan card.
    override fun getItemViewType(position: Int): Int {
        return if (planList[position].type.isBlank())
            SECTION
        else
            POST
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The layout's own looks, put back when a row shown for another plan is reused.
        private val chooseBackground = itemView.btn_choose.background
        private val chooseColors = itemView.btn_choose.textColors
        private val chooseText = itemView.btn_choose.text

        fun onBind(position: Int) {
            val item = planList[position]
            itemView.tv_type.text = item.type
            itemView.tv_price.text = item.price

            itemView.lv_points.settings.javaScriptEnabled = true
            itemView.lv_points.settings.domStorageEnabled = true
            itemView.lv_points.isVerticalScrollBarEnabled = false

            // Even an empty client keeps page navigation inside this WebView instead of handing
            // links to another app.
            itemView.lv_points.webViewClient = object : WebViewClient() {
            }

            itemView.lv_points.loadDataWithBaseURL(
                "",
                item.shortDescription,
                "text/html",
                "UTF-8",
                ""
            )

            // Listeners are replaced on every bind, so a recycled row reports the plan it now
            // shows and not an earlier one.
            itemView.btn_choose.setOnClickListener {
                callBackChoose(item)
            }
            itemView.btn_learn_more.setOnClickListener {
                callBackMore(item)
            }
            // Only the exact string "Premium" gets the highlighted styling; every other type
            // restores the button and clears the type label's background.
            if (item.type == "Premium") {
                itemView.btn_choose.setBackgroundResource(au.com.mivalix.R.drawable.bg_rounded_border_btn)
                itemView.tv_type.setBackgroundResource(au.com.mivalix.R.drawable.bg_rounded_pr_plane)
                itemView.btn_choose.setTextColor(Color.WHITE)
            } else {
                itemView.btn_choose.background = chooseBackground
                itemView.tv_type.background = null
                itemView.btn_choose.setTextColor(chooseColors)
            }
            // Label and visibility are reset on every bind because the upgrade branches below may
            // have changed them while this row showed another plan.
            itemView.btn_choose.text = chooseText
            itemView.btn_choose.makeVisible()
            // With a null user isPremium yields null, so neither upgrade branch runs and the
            // choose button keeps its default state.
            if (upgrade && currentUser?.isPremium == false) {
                //Free User
                if (item.type == "Premium") {
                    itemView.btn_choose.text = "Upgrade Plan"
                } else {
                    itemView.btn_choose.makeGone()
                }

            } else if (upgrade && currentUser?.isPremium == true) {
                if (item.type == "Premium") {
                    itemView.btn_choose.makeGone()
                } else {
                    itemView.btn_choose.makeGone()
                }
            }

        }
    }

    inner class ViewHolderTitle(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(position: Int) {
            // Headers show the description, not the type; an empty description hides the title
            // view entirely.
            if (planList[position].description.isEmpty())
                itemView.tv_title.makeGone()
            else {
                itemView.tv_title.text = planList[position].description
                itemView.tv_title.makeVisible()
            }
        }
    }

    // Appends to the existing entries rather than replacing them, then redraws every row because
    // the change is not reported by position.
    fun addList(planList: List<DPlan>) {
        this.planList.addAll(planList)
        notifyDataSetChanged()
    }

}
