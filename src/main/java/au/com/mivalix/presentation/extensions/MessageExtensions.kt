/*
 * Extension functions that let activities and fragments show toasts and modal dialogs built
 * through AlertDialogHelper or PremiumDialogHelper. Each dialog function creates a helper, sets
 * button handlers that forward to a Callback, then calls show with a new fragment transaction
 * under the tag "dialog". Activity versions use supportFragmentManager, and Fragment versions use
 * childFragmentManager, except showSpannedAlert, which passes the call on to the host activity.
 * The top-level functions at the end take the receiver as a parameter, and @JvmName sets the name
 * Java callers use for each.
 */
package au.com.mivalix.presentation.extensions

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import au.com.mivalix.presentation.Msg

fun String.showToast(context: Context) = Toast.makeText(context, this, Toast.LENGTH_SHORT).show()

/**
 * The OK button gets an empty handler, so nothing is reported back to the caller.
 */
fun Activity.showAlert(title: String, message: String) {
    val builder = AlertDialogHelper(this, title, message)
    builder.positiveButton(Msg.OK_TITLE){}
    // The cast requires the activity to be an AppCompatActivity; any other Activity throws
    // ClassCastException here.
    builder.show((this as AppCompatActivity).supportFragmentManager.beginTransaction(), "dialog")
}

/**
 * Same as the two-argument version, except that pressing OK calls callback.onPositiveClicked.
 */
fun Activity.showAlert(title: String, message: String, callback: Callback) {
    val builder = AlertDialogHelper(this, title, message)
    builder.positiveButton(Msg.OK_TITLE){
        callback.onPositiveClicked()
    }
    builder.show((this as AppCompatActivity).supportFragmentManager.beginTransaction(), "dialog")
}

fun Activity.showSpannedAlert(
    title: CharSequence,
    message: CharSequence,
    callback: Callback? = null
) {
    val builder = AlertDialogHelper(this, title, message)
    // With a null callback, positiveButton is never called.
    callback?.let {
        builder.positiveButton(Msg.OK_TITLE){
            it.onPositiveClicked()
        }
    }
    // Adds 30 dp of bottom padding to the message view; dpToPx converts to pixels, and toInt is
    // needed because setPadding takes whole pixels.
    builder.customizeMessage { it.setPadding(0,0,0, dpToPx(30).toInt()) }
    builder.show((this as AppCompatActivity).supportFragmentManager.beginTransaction(), "dialog")
}

/**
 * The dialog goes into the activity's supportFragmentManager rather than childFragmentManager;
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
fun Fragment.showSpannedAlert(title: CharSequence, message: CharSequence, callback: Callback? = null) {
    requireActivity().showSpannedAlert(title, message, callback)
}

fun Fragment.showAlert(title: String, message: String) {
    // context!! throws NullPointerException when the fragment has no context, for example when it
    // is not attached.
    val builder = AlertDialogHelper(context!!, title, message)
    builder.positiveButton(Msg.OK_TITLE){}
    builder.show(childFragmentManager.beginTransaction(), "dialog")
}

/**
 * Only the positive button reaches the callback; the negative button's handler is empty.
 */
fun Activity.showConfirm(title: String, message: String, btnPos: String, btnNeg: String, callback: Callback) {
    val builder = AlertDialogHelper(this, title, message)
    builder.positiveButton(btnPos){
        callback.onPositiveClicked()
    }
    builder.negativeButton(btnNeg){}
    builder.show((this as AppCompatActivity).supportFragmentManager.beginTransaction(), "dialog")
}

fun Fragment.showConfirm(title: String, message: String, btnPos: String, btnNeg: String, callback: Callback) {
    val builder = AlertDialogHelper(context!!, title, message)
    builder.positiveButton(btnPos){
        callback.onPositiveClicked()
    }
    builder.negativeButton(btnNeg){}
    builder.show(childFragmentManager.beginTransaction(), "dialog")
}

/**
 * Same flow as showConfirm, but the buttons are set through customPositiveButton and
 * customNegativeButton.
 */
fun Activity.customConfirmDialog(title: String, message: String, btnPos: String, btnNeg: String,
                                 callback: Callback) {
    val builder = AlertDialogHelper(this, title, message)
    builder.customPositiveButton(btnPos){
        callback.onPositiveClicked()
    }
    builder.customNegativeButton(btnNeg){}
    builder.show((this as AppCompatActivity).supportFragmentManager.beginTransaction(), "dialog")
}

fun Activity.showPremiumDialog(btnPos: String, btnNeg: String,
                                 callback: Callback) {
    // PremiumDialogHelper is built from the activity alone, with no title or message.
    val builder = PremiumDialogHelper(this)
    builder.premiumPositiveButton {
        callback.onPositiveClicked()
    }
    builder.premiumNegativeButton {}
    builder.show((this as AppCompatActivity).supportFragmentManager.beginTransaction(), "dialog")
}

fun Fragment.customConfirmDialog(title: String, message: String, btnPos: String, btnNeg: String, callback: Callback) {
    val builder = AlertDialogHelper(context!!, title, message)
    builder.customPositiveButton(btnPos){
        callback.onPositiveClicked()
    }
    builder.customNegativeButton(btnNeg){}
    builder.show(childFragmentManager.beginTransaction(), "dialog")
}

fun Fragment.showPremiumDialog(btnPos: String, btnNeg: String, callback: Callback, cbCallback: CheckBoxCallBack) {
    val builder = PremiumDialogHelper(context!!)
    builder.premiumPositiveButton {
        callback.onPositiveClicked()
    }
    builder.premiumNegativeButton {}
    // The first lambda forwards to onCheckBoxChecked and the second to onCheckBoxUnChecked.
    builder.premiumCheckBox({
        cbCallback.onCheckBoxChecked()
    }, {
        cbCallback.onCheckBoxUnChecked()
    })
    builder.show(childFragmentManager.beginTransaction(), "dialog")
}

fun Fragment.showNoDontShowPremiumDialog(btnPos: String, btnNeg: String, callback: Callback) {
    val builder = PremiumDialogHelper(context!!)
    builder.premiumPositiveButton {
        callback.onPositiveClicked()
    }
    builder.premiumNegativeButton {}
    // This call, and having no checkbox callbacks, are the only differences from
    // Fragment.showPremiumDialog.
    builder.hideShowCheckBox()
    builder.show(childFragmentManager.beginTransaction(), "dialog")
}

fun Fragment.logoutDialog(title: String, message: String, btnPos: String, btnNeg: String, callback: Callback) {
    val builder = AlertDialogHelper(context!!,
            title, message)
    // Both buttons pass true as a second argument here, unlike the other dialogs in this file.
    builder.positiveButton(btnPos, true){
        callback.onPositiveClicked()
    }

    builder.negativeButton(btnNeg, true){

    }

    builder.show(this.childFragmentManager.beginTransaction(), "dialog")
}

/**
 * Each wrapper only calls the extension of the same name, with its first parameter as the
 * receiver.
 */
@JvmName("showToastIn")
fun showToast(message: String, context: Context) = message.showToast(context)

@JvmName("showAlertOn")
fun showAlert(context: Activity, title: String, message: String) = context.showAlert(title, message)

@JvmName("showConfirmOn")
fun showConfirm(context: Activity, title: String, message: String, positiveLabel: String, negativeLabel: String, callback: Callback) =
    context.showConfirm(title, message, positiveLabel, negativeLabel, callback)

@JvmName("showAlertOn")
fun showAlert(context: Activity, title: String, message: String, callback: Callback) = context.showAlert(title, message, callback)

@JvmName("showAlertIn")
fun showAlert(fragment: Fragment, title: String, message: String) = fragment.showAlert(title, message)

@JvmName("customConfirmDialogOn")
fun customConfirmDialog(context: Activity, title: String, message: String, btnPos: String, btnNeg: String, callback: Callback) =
    context.customConfirmDialog(title, message, btnPos, btnNeg, callback)
