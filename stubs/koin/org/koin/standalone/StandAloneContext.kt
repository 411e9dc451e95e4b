// Stand-in for the Koin 1.0 API (not served by any registry here): the one context of the process.
package org.koin.standalone

import org.koin.core.Koin
import org.koin.core.KoinContext
import org.koin.dsl.module.Module

object StandAloneContext {
    val koinContext = KoinContext()

    fun loadKoinModules(modules: List<Module>): Koin {
        modules.forEach { it(koinContext) }
        return Koin(koinContext)
    }

    fun loadKoinModules(vararg modules: Module): Koin = loadKoinModules(modules.toList())
}
