/*
 * Creates a FaqViewModel on demand for Koin, wiring in a FaqUseCase fetched by type from the
 * registry of the enclosing module definition.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.domain.usecase.FaqUseCase
import au.com.mivalix.app.presentation.faq.FaqViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class FaqViewModelDefinition(
	private val thisModule: ModuleDefinition
):
(ParameterList) -> FaqViewModel {
	override fun invoke(params: ParameterList): FaqViewModel {
		// The use case comes from UseCaseModule's factory binding, so each FaqViewModel holds a
		// separate FaqUseCase.
		return FaqViewModel(faqUseCase = thisModule.koinContext.instanceRegistry.resolve<FaqUseCase>(
				InstanceRequest("", FaqUseCase::class, null, emptyParameterDefinition())))
	}

}
