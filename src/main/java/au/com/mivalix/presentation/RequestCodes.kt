/*
 * Integer codes grouped by range: 1001–1005 for content screens, 3001–3008 for filters and related
 * screens, and 4001–4002 for subscription and upgrade. Each value here is distinct.
 */
package au.com.mivalix.presentation

object RequestCodes {
    const val SUBSCRIPTION_REQUEST_CODE = 4001
    const val FAQ_REQUEST_CODE = 1001
    const val GLOSSARY_REQUEST_CODE = 1002
    const val FLASH_CARD_REQUEST_CODE = 1003
    const val KEY_ACTION_REQUEST_CODE = 1004
    const val STUDY_DESIGN_REQUEST_CODE = 1005
    /**
     * 3002 is skipped here; ResultCodes.FILTER_RESULT_CODE uses it.
     */
    const val FILTER_REQUEST_CODE = 3001
    const val FILTER_KEY_ACTION_REQUEST_CODE = 3003
    const val FILTER_STUDY_DESIGN_REQUEST_CODE = 3004
    const val FILTER_RESOURCES_REQUEST_CODE = 3005
    const val FILTER_FAQ_REQUEST_CODE = 3006
    const val MY_GLOSSARY_REQUEST_CODE = 3007
    const val EXPLANATION_REQUEST_CODE = 3008
    const val UPGRADE_REQUEST_CODE = 4002
}
