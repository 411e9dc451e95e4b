/*
 * Produces an InAppFlowViewModel for Koin, resolving its AuthUseCase from the registry of the
 * module this definition was created with.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.domain.usecase.AuthUseCase
import au.com.mivalix.app.presentation.in_app.InAppFlowViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class InAppFlowViewModelDefinition(
	private val thisModule: ModuleDefinition
):
(ParameterList) -> InAppFlowViewModel {
	override fun invoke(params: ParameterList): InAppFlowViewModel {
		// This is the same AuthUseCase lookup the change-password and more definitions make, and
		// under UseCaseModule's factory binding each of those view models receives its own
		// instance.
		return InAppFlowViewModel(
			authUseCase = thisModule.koinContext.instanceRegistry.resolve<AuthUseCase>(
				InstanceRequest("", AuthUseCase::class, null, emptyParameterDefinition())))
	}

}
