/*
 * Serves as the Koin construction function for HomeViewModel, giving it a PageUseCase that the
 * module's instance registry resolves by class.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.domain.usecase.PageUseCase
import au.com.mivalix.app.presentation.home.HomeViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class HomeViewModelDefinition(
	private val thisModule: ModuleDefinition
):
(ParameterList) -> HomeViewModel {
	override fun invoke(params: ParameterList): HomeViewModel {
		// PageUseCase is registered with factory in UseCaseModule, so repeated invokes give each
		// home view model a distinct use case.
		return HomeViewModel(
			pageUseCase = thisModule.koinContext.instanceRegistry.resolve<PageUseCase>(
				InstanceRequest("", PageUseCase::class, null, emptyParameterDefinition())))
	}

}
