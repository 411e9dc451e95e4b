/*
 * A listener with one method for each check box change: checked and unchecked.
 */
package au.com.mivalix.presentation.extensions

interface CheckBoxCallBack {
    fun onCheckBoxChecked()
    fun onCheckBoxUnChecked()
}
