/*
 * Supplies Koin with PremiumVideosRemoteDataSourceImpl, built around a PremiumVideosApi resolved
 * from the module's instance registry.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.PremiumVideosRemoteDataSourceImpl
import au.com.mivalix.client.apis.PremiumVideosApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Holds the module definition only to reach its Koin context and instance registry.
 */
internal class PremiumVideosRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition) :
    (ParameterList) -> PremiumVideosRemoteDataSourceImpl {
    /**
     * params is ignored. PremiumVideosApi must be registered under its class with no name, or
     * construction fails before PremiumVideosRemoteDataSourceImpl is created.
     */
    override fun invoke(params: ParameterList):
            PremiumVideosRemoteDataSourceImpl {
        // The lookup passes empty parameters and repeats on every invocation; the cast throws
        // ClassCastException if the registry returns something other than a PremiumVideosApi.
        return PremiumVideosRemoteDataSourceImpl(
            premiumVideosApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    PremiumVideosApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as PremiumVideosApi
        )
    }
}
