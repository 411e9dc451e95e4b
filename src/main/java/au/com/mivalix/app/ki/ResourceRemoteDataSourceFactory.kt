/*
 * Creates ResourceRemoteDataSourceImpl for Koin, handing it a ResourcesApi resolved from the
 * module's instance registry.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.ResourceRemoteDataSourceImpl
import au.com.mivalix.client.apis.ResourcesApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

// ResourceRemoteDataSource
internal class ResourceRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition) :
    (ParameterList) -> ResourceRemoteDataSourceImpl {
    /**
     * Its parameter list is never read; ResourcesApi is looked up by class with empty parameters
     * each time, and a failed lookup or cast stops construction.
     */
    override fun invoke(it: ParameterList):
            ResourceRemoteDataSourceImpl {
        return ResourceRemoteDataSourceImpl(
            resourcesApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    ResourcesApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as ResourcesApi
        )
    }
}
