// Stand-in for the Koin 1.0 API (not served by any registry here): the container. Definitions are
// keyed by the class their lambda returns; a single keeps its instance, a factory builds anew.
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import kotlin.reflect.KClass

class KoinContext {
    private class Bean(val single: Boolean, val definition: ParameterList.() -> Any?) {
        var instance: Any? = null
        var created = false
    }

    private val beans = HashMap<KClass<*>, Bean>()

    val instanceRegistry = InstanceRegistry(this)

    fun declare(clazz: KClass<*>, single: Boolean, definition: ParameterList.() -> Any?) {
        synchronized(this) { beans[clazz] = Bean(single, definition) }
    }

    /** Drops the kept instances; the definitions stay. */
    fun clearInstances() {
        synchronized(this) { beans.values.forEach { it.instance = null; it.created = false } }
    }

    fun resolve(clazz: KClass<*>, parameters: ParameterDefinition): Any? {
        val bean = synchronized(this) { beans[clazz] }
            ?: throw IllegalStateException("No definition found for $clazz")
        if (!bean.single) return bean.definition(parameters())
        synchronized(bean) {
            if (!bean.created) {
                bean.instance = bean.definition(parameters())
                bean.created = true
            }
            return bean.instance
        }
    }

    inline fun <reified T : Any> get(): T = resolve(T::class, emptyParameterDefinition()) as T
}

class Koin(val koinContext: KoinContext)
