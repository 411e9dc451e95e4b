/*
 * Shows flash cards in a RecyclerView, each with a title on the front and an HTML body on the
 * back, and flips a card when it is touched. The adapter uses the caller's mutable list directly
 * as its data. addFlashCardList and clear change that list and redraw every row. Each bound row
 * has two "my glossary" checkboxes, one on each face, that mirror each other. A toggle writes the
 * choice into the card's isFavorited and passes the card to the constructor's callback once. Both
 * "more" links start ExplanationActivity for a result from the context, so that context must be an
 * Activity.
 */
package au.com.mivalix.app.presentation.flash_cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DFlashCard
import au.com.mivalix.app.presentation.common.ExplanationActivity
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.RequestCodes
import au.com.mivalix.presentation.extensions.inflate

import com.wajahatkarim3.easyflipview.EasyFlipView

/**
 * flashCardList is stored as given, without copying, so changes made to it from outside show up
 * only after a notify call.
 */
class FlashCardsAdapter(
        val context: Context,
        val flashCardList: MutableList<DFlashCard>,
        val onClickFlashCardListener: (DFlashCard) -> Unit
) : RecyclerView.Adapter<FlashCardsAdapter.ViewHolder>() {

    /**
     * Every row inflates the same item_flash_cards layout, so viewType is never consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashCardsAdapter.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_flash_cards))
    }

    override fun getItemCount(): Int = flashCardList.size

    override fun onBindViewHolder(holder: FlashCardsAdapter.ViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(position: Int) {
            val cardData = flashCardList[position]

            // Guards against the two synced checkboxes reporting the same toggle twice
            var favReq = false

            // A null title sets null text, which the TextView shows as empty.
            itemView.findViewById<TextView>(R.id.tv_flash_card_front_content).text = cardData.title?.capitalize()
            // Only a non-null description reaches the WebView, which renders it as HTML; otherwise
            // the WebView is left as it was.
            cardData.description?.let {
                itemView.findViewById<WebView>(R.id.wv_flash_card_back_content).loadData(it, "text/html", "UTF-8")
            }

            // Detach listeners left over from a previous binding before restoring the checked state
            itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).setOnCheckedChangeListener(null)

            // isFavorited must be non-null here, because the !! throws NullPointerException
            // otherwise. Both faces get the same checked state and label, so the card reads the
            // same after it is flipped.
            if (cardData.isFavorited!!) {
                itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).isChecked = true
                itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).isChecked = true
                itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).text = "Remove from my glossary"
                itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).text = "Remove from my glossary"

            } else {
                itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).isChecked = false
                itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).isChecked = false
                itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).text = "Add to my glossary"
                itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).text = "Add to my glossary"

            }

            // Suppose a user checks the front box. This listener runs first: favReq is false, so
            // the callback fires and favReq becomes true. Setting the back box then runs the back
            // listener, which sees favReq true and only resets it to false. The back listener then
            // writes the front box's current state, so nothing more fires. The net result is one
            // callback per toggle, with favReq back at false.
            itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                cardData.isFavorited = isChecked

                if (!favReq) {
                    onClickFlashCardListener.invoke(cardData)
                    favReq = true
                }
                else {
                    favReq = false
                }

                // Keeps the other face's box and both labels in step with the new state.
                if (isChecked) {
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).isChecked = true
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).text = "Remove from my glossary"
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).text = "Remove from my glossary"
                } else {
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).isChecked = false
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).text = "Add to my glossary"
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).text = "Add to my glossary"
                }
            }

            // Mirrors the front listener with the roles swapped, so a toggle started on the back
            // also reports once. Here the labels are updated before the front box is set, and the
            // front listener it triggers only clears favReq.
            itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                cardData.isFavorited = isChecked

                if (!favReq) {
                    onClickFlashCardListener.invoke(cardData)
                    favReq = true
                }
                else {
                    favReq = false
                }

                if (isChecked) {
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).text = "Remove from my glossary"
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).text = "Remove from my glossary"
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).isChecked = true
                } else {
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).text = "Add to my glossary"
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_back).text = "Add to my glossary"
                    itemView.findViewById<CheckBox>(R.id.chk_my_glossary_front).isChecked = false
                }
            }

            // Both faces open the same explanation screen for this card.
            itemView.findViewById<TextView>(R.id.tv_more_front).setOnClickListener {
                navigateToExplanation(cardData)
            }

            itemView.findViewById<TextView>(R.id.tv_more_back).setOnClickListener {
                navigateToExplanation(cardData)
            }

            // Any touch on the card flips it. Returning true marks the event as handled, so the
            // view's own touch handling does not run.
            itemView.findViewById<EasyFlipView>(R.id.flipView_flash_cards).setOnTouchListener(
                    View.OnTouchListener { _, _ ->
                        itemView.findViewById<EasyFlipView>(R.id.flipView_flash_cards).flipTheView(true)
                        true
                    })

        }
    }

    /**
     * Appends to the end of the current list and redraws every row, so earlier cards keep their
     * positions.
     */
    fun addFlashCardList(list: List<DFlashCard>) {

        this.flashCardList.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Empties the list, which the caller also holds, then redraws with no rows.
     */
    fun clear() {

        this.flashCardList.clear()
        this.notifyDataSetChanged()
    }

    /**
     * The card goes in as an extra under Constant.FLASH_CARD_DATA, so DFlashCard is Parcelable or
     * Serializable. The result comes back to the Activity's onActivityResult with
     * FLASH_CARD_REQUEST_CODE. A context that is not an Activity makes the cast throw
     * ClassCastException.
     */
    private fun navigateToExplanation(flashcard: DFlashCard) {
        val intent = Intent(context, ExplanationActivity::class.java)
        intent.putExtra(Constant.FLASH_CARD_DATA, flashcard)
        (context as Activity).startActivityForResult(intent, RequestCodes.FLASH_CARD_REQUEST_CODE)
    }

}
