package au.com.mivalix.core.ki

import android.content.Context
import au.com.mivalix.network.SupportInterceptor
import au.com.mivalix.presentation.Constant
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

val sharedPreferencesModule = module {
    single { androidContext().getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE) }
}

val networkModule = module {
    // One interceptor holds the token for every client.
    single { SupportInterceptor() }
}
