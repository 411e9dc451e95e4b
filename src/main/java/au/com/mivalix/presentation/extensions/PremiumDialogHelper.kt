/*
 * A DialogFragment that shows a fixed premium layout with two buttons and a checkbox. Callers wire
 * the actions through premiumPositiveButton, premiumNegativeButton and premiumCheckBox before
 * showing it. Each of these calls touches a lazily inflated view, so the layout is built from the
 * constructor context before the fragment is attached. onCreateView then hands that same view to
 * the framework.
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
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import au.com.mivalix.presentation.R

class PremiumDialogHelper constructor(context: Context?) : DialogFragment() {
    /**
     * Uses the context passed to the constructor when there is one. Otherwise it falls back to the
     * fragment's own context, which is available only once the fragment is attached.
     */
    private val dialogView by lazyFast { LayoutInflater.from(context ?: requireContext()).inflate(R.layout.premium_dialog_layout, null) }
    private val positiveButton: Button by lazyFast { dialogView.findViewById<Button>(R.id.btn_premium_positive) }
    private val negativeButton: Button by lazyFast { dialogView.findViewById<Button>(R.id.btn_premium_negative) }
    private val dontShowCheckBox by lazyFast { dialogView.findViewById<CheckBox>(R.id.chk_premium) }

    /**
     * The system re-creates a dialog that was showing, after a rotation or a restore, with this
     * constructor. Its texts and callbacks went with the one that was shown, so it closes at once.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the builder callbacks are lost, so the dialog is dismissed. The
        // state-loss variant avoids an exception if state has already been saved.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    fun hideShowCheckBox(){
        dontShowCheckBox.visibility=View.GONE
    }

    fun premiumPositiveButton(func: (() -> Unit)? = null) {
        positiveButton.setClickListenerToDialogButton(func)
    }

    fun premiumNegativeButton(func: (() -> Unit)? = null) {
        negativeButton.setClickListenerToDialogButton(func)
    }
    fun premiumCheckBox(func1: (() -> Unit)? = null,func2: (() -> Unit)? = null) {
        dontShowCheckBox.setClickListenerToDialogCheckBox(func1,func2)
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = dialogView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches are ignored, so only the two buttons close the dialog.
        isCancelable = false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    private fun TextView.goneIfTextEmpty() {
        val text = this.text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun Button.setClickListenerToDialogButton(func: (() -> Unit)?) {
        // Runs the caller's action before the dismiss. A null action just dismisses.
        setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }
    private fun CheckBox.setClickListenerToDialogCheckBox(func1: (() -> Unit)?,func2: (() -> Unit)?) {
        // Toggling does not dismiss the dialog. func1 runs when the checkbox becomes checked and
        // func2 when it becomes unchecked.
        setOnClickListener {
            if(isChecked){
                func1?.invoke()
            }else{
                func2?.invoke()
            }
        }
    }
}
