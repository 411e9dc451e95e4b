/*
 * Supplies ExamMaterialsViewModel to Koin as a function from parameters to an instance, injecting
 * an ExamMaterialsUseCase resolved from the module's instance registry.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.domain.usecase.ExamMaterialsUseCase
import au.com.mivalix.app.presentation.exam_materials.ExamMaterialsViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ExamMaterialsViewModelDefinition(
	private val thisModule: ModuleDefinition
):
(ParameterList) -> ExamMaterialsViewModel {
	override fun invoke(params: ParameterList): ExamMaterialsViewModel {
		// UseCaseModule binds ExamMaterialsUseCase through factory, so every invoke builds a fresh
		// use case, and that use case receives its repository from get().
		return ExamMaterialsViewModel(
			examMaterialsUseCase = thisModule.koinContext.instanceRegistry.resolve<ExamMaterialsUseCase>(
				InstanceRequest("", ExamMaterialsUseCase::class, null, emptyParameterDefinition())))
	}

}
