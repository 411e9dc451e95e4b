package au.com.mivalix.app.ki

import au.com.mivalix.core.AppExecutors

import org.koin.dsl.module.module

/**
 * Lazy, so the feature modules load at most once however often injectFeature is called.
 */
private val loadFeature by lazy { loadFeatureKoin() }

fun injectFeature() = loadFeature

val executors = AppExecutors()

val viewModelModule = module {
    viewModelDefinition(this)
}
val useCaseModule = module {
    useCaseDefinition(this)
}
val repositoryModule = module {
    repositoryDefinition(this)
}
val dataSourceModule = module {
    dataSourceDefinition(this)
}
