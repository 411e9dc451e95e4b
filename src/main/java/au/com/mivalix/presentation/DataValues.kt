/*
 * Two fixed identifiers, kept as strings rather than numbers.
 */
package au.com.mivalix.presentation

object DataValues {
    const val KEY_ACTION_COMMAND_TERMS = "25"
    const val KEY_TERMS_STUDY_DESIGN = "26"
}
