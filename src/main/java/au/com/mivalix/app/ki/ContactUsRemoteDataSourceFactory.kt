/*
 * Supplies Koin with ContactUsRemoteDataSourceImpl, built around a ContactApi fetched from the
 * module's instance registry.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.ContactUsRemoteDataSourceImpl
import au.com.mivalix.client.apis.ContactApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ContactUsRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition
) : (ParameterList) -> ContactUsRemoteDataSourceImpl {

    /**
     * Ignores its parameter list; ContactApi is looked up by class with empty parameters on every
     * call, and the cast throws if the result is not a ContactApi.
     */
    override fun invoke(it: ParameterList): ContactUsRemoteDataSourceImpl {
        return ContactUsRemoteDataSourceImpl(
            contactApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    ContactApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as ContactApi
        )
    }
}
