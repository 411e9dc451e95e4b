/*
 * A single-method listener for reacting to a positive action being clicked.
 */
package au.com.mivalix.presentation.extensions

interface Callback {
    fun onPositiveClicked()
}
