/*
 * Builds GlossaryRemoteDataSourceImpl for Koin from two API clients, GlossariesApi and
 * FavoritesApi, each resolved from the module's instance registry.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.GlossaryRemoteDataSourceImpl
import au.com.mivalix.client.apis.FavoritesApi
import au.com.mivalix.client.apis.GlossariesApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

// GlossaryRemoteDataSource
internal class GlossaryRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition) :
    (ParameterList) -> GlossaryRemoteDataSourceImpl {
    /**
     * The parameter list is not read. Both lookups use the class with empty parameters; if either
     * lookup or cast fails, no data source is built.
     */
    override fun invoke(it: ParameterList):
            GlossaryRemoteDataSourceImpl {
        // GlossariesApi is resolved before FavoritesApi, following the argument order.
        return GlossaryRemoteDataSourceImpl(
            glossariesApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    GlossariesApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as GlossariesApi,
            favoritesApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    FavoritesApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as FavoritesApi
        )
    }
}
