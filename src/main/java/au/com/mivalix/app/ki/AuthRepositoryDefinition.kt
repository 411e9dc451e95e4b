/*
 * Builds an AuthRepositoryImpl for Koin as a function from a parameter list to the repository,
 * using the container reached through the given module.
 */
package au.com.mivalix.app.ki

import android.content.SharedPreferences

import au.com.mivalix.app.data.datasource.AuthDataSource
import au.com.mivalix.app.data.repository.AuthRepositoryImpl
import au.com.mivalix.network.SupportInterceptor

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class AuthRepositoryDefinition(private val module: ModuleDefinition) :
    (ParameterList) -> AuthRepositoryImpl {

    /**
     * The parameter list is ignored. Each call resolves the three dependencies by type, so all
     * three must be bound before this runs.
     */
    override fun invoke(parameterList: ParameterList) = AuthRepositoryImpl(
        module.koinContext.get<AuthDataSource>(),
        module.koinContext.get<SharedPreferences>(),
        module.koinContext.get<SupportInterceptor>()
    )

}
