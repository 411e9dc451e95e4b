/*
 * Defines the Koin modules, each filled by a helper given its ModuleDefinition, and one shared
 * AppExecutors.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.core.AppExecutors

import org.koin.dsl.module.module

/**
 * Built on the first injectFeature call; later calls return the same object.
 */
private val loadFeature by lazy { LoadFeatureModules() }

fun injectFeature() = loadFeature

val executors = AppExecutors()

val viewModelModule = module {
    viewModelDefinition(this)
}
val useCaseModule = module {
    UseCaseModule(this)
}
val repositoryModule = module {
    repositoryDefinition(this)
}
val dataSourceModule = module {
    DataSourceModuleDefinition(this)
}
