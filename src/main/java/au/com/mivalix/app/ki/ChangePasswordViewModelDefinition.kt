/*
 * Acts as the Koin construction function for ChangePasswordViewModel, giving it an AuthUseCase
 * looked up by class in the owning module's Koin context.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.domain.usecase.AuthUseCase
import au.com.mivalix.app.presentation.change_password.ChangePasswordViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ChangePasswordViewModelDefinition(
	private val thisModule: ModuleDefinition
):
(ParameterList) -> ChangePasswordViewModel {
	override fun invoke(params: ParameterList): ChangePasswordViewModel {
		// UseCaseModule declares AuthUseCase with factory, so each view model built through that
		// binding gets its own use case instance.
		return ChangePasswordViewModel(
			authUseCase = thisModule.koinContext.instanceRegistry.resolve<AuthUseCase>(
				InstanceRequest("", AuthUseCase::class, null, emptyParameterDefinition())))
	}

}
