/*
 * Builds a MoreViewModel when Koin asks for one, injecting an AuthUseCase looked up by type in the
 * owning module's Koin context.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.domain.usecase.AuthUseCase
import au.com.mivalix.app.presentation.more.MoreViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class MoreViewModelDefinition(
	private val thisModule: ModuleDefinition
):
(ParameterList) -> MoreViewModel {
	override fun invoke(params: ParameterList): MoreViewModel {
		// The lookup goes to the instance registry on every invoke, so each call makes a new
		// MoreViewModel and, through the factory binding, a new AuthUseCase.
		return MoreViewModel(
			authUseCase = thisModule.koinContext.instanceRegistry.resolve<AuthUseCase>(
				InstanceRequest("", AuthUseCase::class, null, emptyParameterDefinition())))
	}

}
