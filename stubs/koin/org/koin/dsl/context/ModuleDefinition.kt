// Stand-in for the Koin 1.0 API (not served by any registry here): the body of a module.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterList

typealias Definition<T> = ParameterList.() -> T

class ModuleDefinition(val koinContext: KoinContext) {

    inline fun <reified T : Any> single(noinline definition: Definition<T>) =
        koinContext.declare(T::class, true, definition)

    inline fun <reified T : Any> bean(noinline definition: Definition<T>) =
        koinContext.declare(T::class, true, definition)

    inline fun <reified T : Any> factory(noinline definition: Definition<T>) =
        koinContext.declare(T::class, false, definition)

    inline fun <reified T : Any> get(): T = koinContext.get()
}
