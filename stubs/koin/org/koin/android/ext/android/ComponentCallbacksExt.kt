// Stand-in for the Koin 1.0 API (not served by any registry here): Android entry points.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.Koin
import org.koin.core.KoinContext
import org.koin.dsl.module.module
import org.koin.dsl.module.Module
import org.koin.standalone.StandAloneContext

/**
 * Starts the context for this application: instances kept from an earlier start are dropped, the
 * Android context is declared, then the modules are loaded.
 */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>): Koin {
    val context = StandAloneContext.koinContext
    context.clearInstances()
    val android = module {
        single { androidContext }
        if (androidContext is Application) single<Application> { androidContext }
    }
    return StandAloneContext.loadKoinModules(listOf(android) + modules)
}

fun ComponentCallbacks.getKoin(): KoinContext = StandAloneContext.koinContext

inline fun <reified T : Any> ComponentCallbacks.get(): T = getKoin().get()

inline fun <reified T : Any> ComponentCallbacks.inject(): Lazy<T> = lazy { get<T>() }
