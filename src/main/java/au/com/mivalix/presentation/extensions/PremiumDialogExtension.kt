/*
 * Shows a PremiumDialogHelper from an activity or fragment. The caller's builder lambda runs
 * against a new dialog before the show call, so every button and checkbox callback is in place
 * first.
 */
package au.com.mivalix.presentation.extensions

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

const val PTAG = "dialog"
fun Activity.premiumAlert(func: PremiumDialogHelper.() -> Unit) {
    val dialogOp = PremiumDialogHelper(this).apply { func() }
    // The cast throws at runtime unless the receiver is an AppCompatActivity.
    dialogOp.show((this as AppCompatActivity).supportFragmentManager.beginTransaction(), PTAG)
}

fun Fragment.premiumAlert(func: PremiumDialogHelper.() -> Unit) {
    val dialogOp = PremiumDialogHelper(this.context!!).apply { func() }
    dialogOp.show((this).childFragmentManager.beginTransaction(), PTAG)
}

fun Fragment.premiumAlert(showCheckBox:Boolean=true, func: PremiumDialogHelper.() -> Unit) {
    val dialogOp = PremiumDialogHelper(this.context!!).apply { func() }
    // Hides the checkbox after the builder has run.
    if(!showCheckBox)dialogOp.hideShowCheckBox()
    dialogOp.show((this).childFragmentManager.beginTransaction(), PTAG)
}
