/*
 * Application entry point that starts Koin with the shared-preferences and network modules, then
 * initialises the Facebook SDK with app activation, automatic event logging, auto init and
 * advertiser ID collection turned on.
 */
package au.com.mivalix.core

import android.app.Application
import au.com.mivalix.core.ki.sharedPreferencesModule
import au.com.mivalix.core.ki.networkModule
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import org.koin.android.ext.android.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        startKoin(this, listOf(sharedPreferencesModule, networkModule))
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.fullyInitialize()
    }

}
