/*
 * Lists FAQ titles in a RecyclerView and passes the tapped FAQ to onClickFAQListener. Rows read
 * faqList by position at bind time. clear empties the list and addFAQList appends to it, and both
 * redraw the whole list.
 */
package au.com.mivalix.app.presentation.faq

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DFaqs
import au.com.mivalix.presentation.extensions.inflate

import kotlinx.android.synthetic.main.item_faq.view.*

class FaqAdapter(val faqList: MutableList<DFaqs>, val onClickFAQListener: (DFaqs) -> Unit) : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(position: Int) {

            val faq = faqList[position]
            itemView.run {

                tv_faq_content.text = faq.title

                // The listener is set on each bind so a recycled row always reports the FAQ it now
                // shows.
                setOnClickListener {
                    onClickFAQListener(faq)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(parent.inflate(R.layout.item_faq))
    }

    override fun getItemCount(): Int {
        return faqList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun clear() {
        faqList.clear()
        notifyDataSetChanged()
    }

    // Adds to the existing items, so replacing the content needs clear first.
    fun addFAQList(list: List<DFaqs>) {
        faqList.addAll(list)
        notifyDataSetChanged()
    }
}
