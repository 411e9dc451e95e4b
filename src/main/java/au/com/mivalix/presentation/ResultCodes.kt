/*
 * Integer result codes. The only value shared with RequestCodes is 4001, used by both subscription
 * entries.
 */
package au.com.mivalix.presentation

object ResultCodes {
    const val SUBSCRIPTION_RESULT_CODE = 4001
    const val FAQ_RESULT_CODE = 2001
    const val GLOSSARY_RESULT_CODE = 2002
    const val FLASH_CARD_RESULT_CODE = 2003
    const val FILTER_RESULT_CODE = 3002

    const val KEY_ACTION_RESULT_CODE = 4005
    const val EXPLANATION_RESULT_CODE = 4006

}
