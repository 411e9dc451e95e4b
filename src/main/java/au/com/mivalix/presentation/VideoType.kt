/*
 * Integer video tiers; BASIC and PREMIUM match Constant.PACKAGE_BASIC and PACKAGE_PREMIUM.
 */
package au.com.mivalix.presentation

object VideoType {
    const val BASIC = 1
    const val PREMIUM = 2
    const val ALL = 3
}
