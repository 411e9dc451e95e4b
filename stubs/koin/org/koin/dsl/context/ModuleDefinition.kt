// Stand-in for the Koin 1.0 API (not served by any registry here): the body of a module.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition

typealias Definition<T> = ParameterList.() -> T

class ModuleDefinition(val koinContext: KoinContext) {

    inline fun <reified T : Any> single(
        name: String = "",
        createOnStart: Boolean = false,
        override: Boolean = false,
        noinline definition: Definition<T>
    ) = koinContext.declare(T::class, true, definition)

    inline fun <reified T : Any> bean(name: String = "", noinline definition: Definition<T>) =
        koinContext.declare(T::class, true, definition)

    inline fun <reified T : Any> factory(
        name: String = "",
        override: Boolean = false,
        noinline definition: Definition<T>
    ) = koinContext.declare(T::class, false, definition)

    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = koinContext.get(name, parameters)
}
