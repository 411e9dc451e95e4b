package au.com.mivalix.presentation.extensions

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** The text without surrounding spaces. */
val EditText.stringTrim: String
    get() = text.toString().trim()

@JvmName("getStringTrimOf")
fun EditText.getStringTrim(): String = stringTrim

/** The text as typed. */
fun EditText.getString(): String = text.toString()

/**
 * Checks the trimmed text with onValidate and marks the field with message when it fails; with
 * watch, the check runs again as the text changes.
 */
fun EditText.validate(message: String, watch: Boolean = false, onValidate: (String) -> Boolean): Boolean {
    val check = {
        val valid = onValidate(stringTrim)
        error = if (valid || message.isEmpty()) null else message
        valid
    }
    if (watch) addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            check()
        }
    })
    return check()
}

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

@JvmName("isValidEmailOf")
fun isValidEmail(s: String): Boolean = s.isValidEmail()

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyboard() = (currentFocus ?: window.decorView).hideKeyboard()

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()
