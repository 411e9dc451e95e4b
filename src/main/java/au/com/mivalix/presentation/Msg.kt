/*
 * User-facing text for dialog titles, button labels, validation and error messages. They are
 * compile-time constants, so each use inlines the text and a change here takes effect wherever it
 * is referenced.
 */
package au.com.mivalix.presentation

object Msg {

    const val ERROR_TITLE = "Error"
    const val SESSION_EXPIRED = "Your session has expired. Please sign in again"
    const val CONFIRMATION_LOGOUT = "Are you sure you want to logout?"
    const val ALERT_TITLE = "Alert"
    const val SUCCESS_TITLE = "Success"
    const val OK_TITLE = "OK"
    const val ERROR_COMMON = "Oops, something went wrong. Let's try it again."
    const val REQUIRED_FIRST_NAME = "Please provide your first name."
    const val REQUIRED_LAST_NAME = "Please provide your surname."
    const val INVALID_EMAIL = "Please enter valid email."
    const val INVALID_PASSWORD = "Please enter valid password."
    const val INTERNET_ISSUE = "Seems your Network connection is not available. Check and try again."
    /**
     * The minimum length is written into the text itself, so no other value updates this message.
     */
    const val MIN_REQUIREMENT_PASSWORD = "Password should contain at least 8 characters."
    const val NOT_MATCH = "Passwords do not match. Please check and try again."
    const val REQUIRED_CURRENT_PASSWORD = "Please provide your current password."
    const val REQUIRED_MESSAGE = "Please enter a message"

}
