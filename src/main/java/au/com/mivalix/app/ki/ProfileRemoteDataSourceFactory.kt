/*
 * Builds ProfileRemoteDataSourceImpl for Koin around a ProfileApi looked up in the module's
 * instance registry.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.ProfileRemoteDataSourceImpl
import au.com.mivalix.client.apis.ProfileApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ProfileRemoteDataSourceFactory(
        private val thisModule: ModuleDefinition) :
        (ParameterList) -> ProfileRemoteDataSourceImpl {

    /**
     * The parameter list is unused; ProfileApi is resolved by class with empty parameters on each
     * call, and the cast throws if a different type comes back.
     */
    override fun invoke(it: ParameterList):
            ProfileRemoteDataSourceImpl {

        return ProfileRemoteDataSourceImpl(
            profileApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    ProfileApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as ProfileApi
        )
    }
}
