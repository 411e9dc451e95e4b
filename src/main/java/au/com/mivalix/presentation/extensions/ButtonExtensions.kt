/*
 * Enable or disable a button, dimming it to 30% opacity while disabled.
 */
package au.com.mivalix.presentation.extensions

import android.widget.Button

fun Button.disableButton() {
    this.isEnabled = false
    this.alpha = 0.3f
}

fun Button.enableButton() {
    this.isEnabled = true
    this.alpha = 1.0f
}
