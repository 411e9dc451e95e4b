/*
 * A dialog fragment that shows a title, a message and up to two buttons, all from one layout
 * inflated when the object is built. The caller passes the texts to the constructor, then sets
 * button labels and actions before showing it. onCreateView hands back that same view, and
 * onViewCreated hides the title, message and each button whose text is still empty. Each button
 * click runs its action and then dismisses the dialog. An instance that the system re-creates
 * closes itself in onCreate.
 */
package au.com.mivalix.presentation.extensions

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import au.com.mivalix.presentation.R

class AlertDialogHelper(context: Context?, title: CharSequence?, message: CharSequence?) : DialogFragment() {
    /**
     * Falls back to the fragment's own context when none was passed, which only works once the
     * fragment is attached.
     */
    private val dialogView by lazyFast { LayoutInflater.from(context ?: requireContext()).inflate(R.layout.dialog_layout, null) }
    private val title by lazyFast { dialogView.findViewById<TextView>(R.id.tv_heading) }
    private val message by lazyFast { dialogView.findViewById<TextView>(R.id.tv_content) }
    private val positiveButton by lazyFast { dialogView.findViewById<Button>(R.id.btn_positive) }
    private val negativeButton by lazyFast { dialogView.findViewById<Button>(R.id.btn_negative) }
    var cancelable: Boolean? = true

    init {
        // A dialog that the system re-creates is given no context, and has no texts to set.
        if (context != null) {
            // Without the null check, setting these texts would reach requireContext before
            // attachment, which throws.
            this.title.text = title
            this.message.text = message
        }
    }

    /**
     * The system re-creates a dialog that was showing, after a rotation or a restore, with this
     * constructor. Its texts and callbacks went with the one that was shown, so it closes at once.
     */
    constructor() : this(null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle marks an instance re-created by the system.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Method to initialize the buttons
     */
    fun positiveButton(text: CharSequence, isFromLogout: Boolean = false, func: (() -> Unit)? = null) {
        positiveButton.text = text
        // Only the logout style changes the text colour and background; otherwise the layout's own
        // style stays.
        if (isFromLogout) {
            positiveButton.setTextColor(positiveButton.context!!.resources.getColor(R.color.colorRedText))
            positiveButton.background = positiveButton.context!!.resources.getDrawable(R.drawable.bg_dialog_button_style_right)
        }
        // Calling this again replaces the earlier action, since a view keeps one click listener.
        setClickListenerToDialogButton(positiveButton, func)
    }

    fun negativeButton(text: CharSequence, isFromLogout: Boolean = false, func: (() -> Unit)? = null) {
        negativeButton.text = text
        if (isFromLogout)
            negativeButton.background = negativeButton.context!!.resources.getDrawable(R.drawable.bg_dialog_button_style_left)
        setClickListenerToDialogButton(negativeButton, func)
    }

    /**
     * methods for using custom button styles
     */
    fun customPositiveButton(text: CharSequence, func: (() -> Unit)? = null) {
        positiveButton.text = text
        // This gives the same background as positiveButton with isFromLogout, but leaves the text
        // colour as it is.
        positiveButton.background = positiveButton.context!!.resources.getDrawable(R.drawable.bg_dialog_button_style_right)
        setClickListenerToDialogButton(positiveButton, func)
    }

    fun customNegativeButton(text: CharSequence, func: (() -> Unit)? = null) {
        negativeButton.text = text
        // This matches negativeButton with isFromLogout set to true.
        negativeButton.background = negativeButton.context!!.resources.getDrawable(R.drawable.bg_dialog_button_style_left)
        setClickListenerToDialogButton(negativeButton, func)
    }

    /**
     * Method to customize the message text view
     */
    fun customizeMessage(view: (message: TextView) -> Unit) {
        view(message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This returns the view inflated at construction, so texts set before showing are already
        // in it.
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hide the components if they are empty
        goneIfTextEmpty(title)
        // A button is hidden whenever its label is empty, even if an action was given.
        goneIfTextEmpty(message)
        goneIfTextEmpty(positiveButton)
        goneIfTextEmpty(negativeButton)
        // The transparent window lets the layout's own background shapes show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This copies the value once, so changing cancelable after the view exists has no effect.
        isCancelable = cancelable!!
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    private fun goneIfTextEmpty(view: TextView) {
        // For example, empty text gives GONE and "OK" gives VISIBLE.
        view.visibility = if (view.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Set the Click Listeners for the buttons.
     */
    private fun setClickListenerToDialogButton(button: Button, func: (() -> Unit)?) {
        button.setOnClickListener {
            func?.invoke()
            // The action runs before the dismiss. dialog is null when the fragment is not showing.
            dialog?.dismiss()
        }
    }
}
