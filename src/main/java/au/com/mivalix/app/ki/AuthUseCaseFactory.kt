/*
 * Builds an AuthUseCase for Koin by resolving the AuthRepository binding from the module's
 * instance registry; the incoming parameter list is never read.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.domain.repository.AuthRepository
import au.com.mivalix.app.domain.usecase.AuthUseCase

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class AuthUseCaseFactory(val moduleDefinition: ModuleDefinition) :
    Function1<ParameterList, AuthUseCase> {
    override fun invoke(it: ParameterList): AuthUseCase {
        // The empty name and empty parameters select the unnamed AuthRepository binding, whose
        // type comes from the cast in repositoryDefinition.
        return AuthUseCase(moduleDefinition.koinContext.instanceRegistry.resolve(InstanceRequest("", AuthRepository::class, null, emptyParameterDefinition())) as AuthRepository)
    }
}
