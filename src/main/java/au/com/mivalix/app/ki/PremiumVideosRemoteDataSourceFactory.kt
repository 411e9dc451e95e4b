package au.com.mivalix.app.ki

import au.com.mivalix.client.apis.PremiumVideosApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class PremiumVideosRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition) :
    (ParameterList) -> au.com.mivalix.app.datasource.remote.PremiumVideosRemoteDataSourceImpl {
    /**
     * p1 is ignored. PremiumVideosApi must be registered under its class with no name, or
     * construction fails before PremiumVideosRemoteDataSourceImpl is created.
     */
    override fun invoke(p1: ParameterList):
            au.com.mivalix.app.datasource.remote.PremiumVideosRemoteDataSourceImpl {
        return au.com.mivalix.app.datasource.remote.PremiumVideosRemoteDataSourceImpl(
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
