/*
 * Builds AuthRemoteDataSourceImpl for Koin by resolving an AuthApi from the module's instance
 * registry and passing it to the constructor.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.AuthRemoteDataSourceImpl
import au.com.mivalix.client.apis.AuthApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class AuthRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition
) : (ParameterList) -> AuthRemoteDataSourceImpl {

    /**
     * The parameter list is not read; each call resolves AuthApi again with empty parameters, and
     * the cast throws ClassCastException if the registry returns another type.
     */
    override fun invoke(it: ParameterList): AuthRemoteDataSourceImpl {
        return AuthRemoteDataSourceImpl(
            authApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    AuthApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as AuthApi
        )
    }
}
