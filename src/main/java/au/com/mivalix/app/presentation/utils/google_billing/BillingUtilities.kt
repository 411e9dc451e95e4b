/*
 * Maps a billing SKU to a package type: both premium SKUs give 1, others 2.
 */
package au.com.mivalix.app.presentation.utils.google_billing

fun getPackageType(sku: String): Int {
    return when (sku) {
        "in_app_premium" -> {
            1
        }
        "inapp_upgrade_to_premium" -> {
            1
        }
        else -> {
            2
        }
    }
}
