// Stand-in for the Koin 1.0 API (not served by any registry here): a request for an instance by class.
package org.koin.core.instance

import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import kotlin.reflect.KClass

class InstanceRequest(
    val name: String,
    val clazz: KClass<*>,
    val scope: Any?,
    val parameters: ParameterDefinition
)

class InstanceRegistry(private val koinContext: KoinContext) {
    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T =
        koinContext.resolve(request.clazz, request.parameters) as T
}
