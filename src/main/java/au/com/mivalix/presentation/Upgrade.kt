/*
 * Two distinct string tags; callers compare their exact text.
 */
package au.com.mivalix.presentation

object Upgrade {
    const val TO_MORE = "to_more"
    const val TO_ASK_Q ="to_ask_q"
}
