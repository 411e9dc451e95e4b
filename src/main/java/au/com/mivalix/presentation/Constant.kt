/*
 * Central string and integer keys shared across the app, grouped by prefix: preference entries,
 * data and filter-result keys, broadcast actions, resource kinds and display titles. Nearly all
 * are compile-time constants, so their text is inlined at each use. The two vars are process-wide
 * mutable state in this singleton, so a value set anywhere is seen everywhere until reassigned.
 */
package au.com.mivalix.presentation

object Constant {


    const val PREF_NAME = "vce_health"
    const val PREF_TOKEN = "access_token"
    const val PREF_USER = "user_data"
    const val PREF_SHOW_PLANS = "show_plans"
    const val SHOW_DIALOG = "show_dialog"

    const val KEY_ACTION_DATA = "key_action_data"
    const val STUDY_DESIGN_DATA = "study_design_data"
    const val RESOURCE_DATA = "resource_data"
    const val FLASH_CARD_DATA = "flash_card_data"
    const val GLOSSARY_DATA = "glossary_data"
    const val FAQ_DATA = "faq_data"
    const val FROM_CHANGE_PASSWORD = "from_change_password"
    const val ABOUT_US = "about_us"
    const val PRIVACY_POLICY = "privacy_policy"
    const val TERMS_CONDITIONS = "terms_conditions"
    const val APP_INFORMATION = "app_information"
    const val GLOSSARY_MAIN = "glossary_main"
    const val MY_GLOSSARY_DATA = "my_glossary_data"
    const val GLOSSARY_COMMAND_TERMS = "glossary_command_terms"
    const val GLOSSARY_STUDY_DESIGN = "glossary_study_design"
    const val REVISION_GUIDE = "revision_guide"
    /**
     * Package levels 1 and 2 have the same values as VideoType.BASIC and VideoType.PREMIUM.
     */
    const val PACKAGE_BASIC = 1
    const val PACKAGE_PREMIUM = 2
    const val FILTER_KEY_ACTION_RESULTS = "filter_key_action_results"
    const val FILTER_STUDY_DESIGN_RESULTS = "filter_study_design_results"
    const val FILTER_FAQ_RESULTS = "filter_faq_results"
    const val FILTER_RESOURCES_RESULTS = "filter_resources_results"
    const val FILTER_GLOSSARY_RESULTS = "filter_glossary_results"

    const val BROADCAST_FILTER_UPDATED = "filter_updated"
    const val ACTION_UNAUTH = "access_token"
    const val FILTER_RESULTS = "filter_results"

    const val ARG_FAQ_UPGRADE_REQ = "faq_upgrade"
    /**
     * Mutable and null until some caller assigns it; it holds its last value for the life of the
     * process.
     */
    var RESOURCE_FILTER: String? = null

    const val RESOURCE_YOUTUBE = "youtube"
    const val RESOURCE_WEBSITE = "website"

    /**
     * Mutable, starting at 8; any assignment changes it for every reader, not just the screen that
     * set it.
     */
    var RESOURCES_FILTER_ACTION : Int = 8

    const val ABOUT_US_NAME = "About Us"
    const val PRIVACY_POLICY_NAME = "Privacy Policy"
    const val TERMS_CONDITIONS_NAME = "Terms & Conditions"
    const val REVISION_GUIDE_NAME = "Other"

}
