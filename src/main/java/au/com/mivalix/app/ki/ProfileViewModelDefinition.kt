/*
 * Gives Koin a way to build a ProfileViewModel, supplying a ProfileUseCase that the enclosing
 * module's instance registry resolves by class.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.domain.usecase.ProfileUseCase
import au.com.mivalix.app.presentation.profile.ProfileViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ProfileViewModelDefinition(
	private val thisModule: ModuleDefinition
):
(ParameterList) -> ProfileViewModel {
	override fun invoke(params: ParameterList): ProfileViewModel {
		// ProfileUseCase is a factory binding in UseCaseModule, so each profile view model built
		// here receives a newly constructed use case along with a fresh repository lookup.
		return ProfileViewModel(
			profileUseCase = thisModule.koinContext.instanceRegistry.resolve<ProfileUseCase>(
				InstanceRequest("", ProfileUseCase::class, null, emptyParameterDefinition())))
	}

}
