package au.com.mivalix.navigation.features

import android.content.Intent

private const val PACKAGE_NAME = "au.com.mivalix"

/**
 * Screens of the features are started by class name, as feature modules are; each access gives a
 * fresh Intent, since callers add their own action and extras.
 */
private fun featureIntent(className: String): Intent =
    Intent(Intent.ACTION_VIEW).setClassName(PACKAGE_NAME, className)

object AuthenticationNavigation {
    val dynamicStart: Intent?
        get() = featureIntent("au.com.mivalix.authentication.presentation.login.LoginActivity")
}

object MainNavigation {
    val dynamicStart: Intent?
        get() = featureIntent("au.com.mivalix.app.presentation.main.MainActivity")
}

object PackageNavigation {
    val dynamicStart: Intent?
        get() = featureIntent("au.com.mivalix.app.presentation.in_app.InAppFlowActivity")
}
