/*
 * Wraps one optional message string, null by default, for contact-us.
 */
package au.com.mivalix.app.domain.model

data class DContactUs(
    var message: String? = null
)
