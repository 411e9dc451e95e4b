/*
 * Creates FaqRemoteDataSourceImpl for Koin, wiring in a FaqsApi taken from the module's instance
 * registry.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.FaqRemoteDataSourceImpl
import au.com.mivalix.client.apis.FaqsApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class FaqRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition
) : (ParameterList) -> FaqRemoteDataSourceImpl {

    /**
     * The parameter list goes unused; FaqsApi is resolved by class on each call, and the cast
     * throws ClassCastException on a mismatched type.
     */
    override fun invoke(it: ParameterList): FaqRemoteDataSourceImpl {
        return FaqRemoteDataSourceImpl(
            faqsApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    FaqsApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as FaqsApi
        )
    }
}
