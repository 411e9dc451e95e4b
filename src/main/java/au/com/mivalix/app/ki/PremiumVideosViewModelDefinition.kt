/*
 * Koin construction function for PremiumVideosViewModel that pulls a PremiumVideosUseCase from the
 * registry of the module passed in at construction.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.domain.usecase.PremiumVideosUseCase
import au.com.mivalix.app.presentation.videos.PremiumVideosViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class PremiumVideosViewModelDefinition(
	private val thisModule: ModuleDefinition
):
(ParameterList) -> PremiumVideosViewModel {
	override fun invoke(params: ParameterList): PremiumVideosViewModel {
		// The use case is bound with factory in UseCaseModule, so it is constructed at this point,
		// and the get() inside that factory resolves its repository.
		return PremiumVideosViewModel(
			premiumVideosUseCase =
					thisModule.koinContext.instanceRegistry.resolve<PremiumVideosUseCase>(
					InstanceRequest("", PremiumVideosUseCase::class, null, emptyParameterDefinition())))
	}

}
