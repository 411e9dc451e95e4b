package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.SubscriptionRemoteDataSourceImpl
import au.com.mivalix.client.apis.SubscriptionsApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SubscriptionRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition) :
    (ParameterList) -> SubscriptionRemoteDataSourceImpl {
    /**
     * params is never read. SubscriptionsApi is resolved by class with an empty name, and construction
     * fails if it is not registered or has another type.
     */
    override fun invoke(params: ParameterList):
            SubscriptionRemoteDataSourceImpl {
        return SubscriptionRemoteDataSourceImpl(
            subscriptionApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    SubscriptionsApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as SubscriptionsApi
        )
    }
}
